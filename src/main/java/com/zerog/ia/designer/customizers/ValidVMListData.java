package com.zerog.ia.designer.customizers;

/**
 * Receives the changes made in a ValidVMListPanel.
 * 
 * @see com.zerog.ia.designer.customizers.ValidVMListPanel
 */
public interface ValidVMListData {

	/**
	 * Called with the pattern field's full text after every field event.
	 */
	public void onPatternChanged(String pattern);

	/**
	 * Choice is 0 for the installer VM, 1 for the launcher VM and 2 for a specified VM.
	 */
	public void onVMChoiceChanged(int choice);
	
}
