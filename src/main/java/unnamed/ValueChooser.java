package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A choice of preset values that may allow a value of the user's own (editable). Its value
 * listeners are told the value when the user picks or enters one, not when setValue sets it.
 */
public class ValueChooser extends DesignerComboBox {

	private boolean settingValue;

	public ValueChooser(String[] values, boolean editable) {
		super(values);
		setEditable(editable);
	}

	public void setValue(String value) {
		settingValue = true;
		try {
			setSelectedItem(value);
		} finally {
			settingValue = false;
		}
	}

	public String getValue() {
		Object value = isEditable() ? getEditor().getItem() : getSelectedItem();
		return value == null ? "" : value.toString();
	}

	public void addValueListener(final ValueListener listener) {
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!settingValue) {
					listener.valueChanged(getValue());
				}
			}
		});
	}
}
