/*
 * Mediates between an i5OSQueryRAIR model and its i5OSQueryRAIRView. Each setter writes through
 * view.applyProperty(model, name, null, value), always passing null as the old value, and most
 * then call refreshTree. The checkbox setters also mirror the box and flag a related value that is
 * empty, while the text setters clear that value's error once it is non-empty. refreshView copies
 * the model fields into the view and shows or clears the six empty-value errors.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.installer.iseries.i5OSQueryRAIR;

public class i5OSQueryRAIRController 
{
	
	private i5OSQueryRAIR model;
	private i5OSQueryRAIRView view;
	
	public i5OSQueryRAIRController(i5OSQueryRAIR model, i5OSQueryRAIRView view)
	{
		this.model = model;
		this.view = view;
	}
	public void setCompareProductName(boolean b)
	{
		// The error check runs whether b is true or false, and nothing here clears the error, so
		// an empty product name shows it even when the box is being unchecked.
		view.applyProperty(model, "compareProductName", null, new Boolean(b));
		view.setProductChecked(b);
		if (model.getProductName().equals(""))
		{
			view.showProductNameError();
		}
		view.refreshTree();
	}

	public void setCompareComponentName(boolean b)
	{
		view.applyProperty(model, "compareComponentName", null, new Boolean(b));
		view.setComponentChecked(b);
		if (model.getComponentName().equals(""))
		{
			view.showComponentNameError();
		}
		view.refreshTree();
	}

	public void setCompareComponentVersion(boolean b)
	{
		view.applyProperty(model, "compareComponentVersion", null, new Boolean(b));
		view.setVersionChecked(b);
		if (model.getComponentVersion().equals(""))
		{
			view.showComponentVersionError();
		}
		view.refreshTree();
	}

	public void setCompareFeatureName(boolean b)
	{
		view.applyProperty(model, "compareFeatureName", null, new Boolean(b));
		view.setFeatureChecked(b);
		if (model.getFeatureName().equals(""))
		{
			view.showFeatureNameError();
		}
		view.refreshTree();
	}

	public void setComment(String s)
	{
		view.applyProperty(model, "comment", null, s);
		view.refreshTree();
	}

	public void setProductName(String s)
	{
		// The error is cleared before the property is applied. A null or empty value leaves any
		// error that is already shown in place, because this method never shows it again.
		if (s!=null && !s.equals(""))
		{
			view.clearProductNameError();
		}
		view.applyProperty(model, "productName", null, s);
		view.refreshTree();
	}

	public void setComponentName(String s)
	{
		if (s!=null && !s.equals(""))
		{
			view.clearComponentNameError();
		}
		view.applyProperty(model, "componentName", null, s);
		view.refreshTree();
	}

	public void setComponentVersion(String s)
	{
		if (s!=null && !s.equals(""))
		{
			view.clearComponentVersionError();
		}
		view.applyProperty(model, "componentVersion", null, s);
		view.refreshTree();
	}

	public void setFeatureName(String s)
	{
		if (s!=null && !s.equals(""))
		{
			view.clearFeatureNameError();
		}
		view.applyProperty(model, "featureName", null, s);
		view.refreshTree();
	}

	public void setCountVariable(String s)
	{
		if (s!=null && !s.equals(""))
		{
			view.clearCountError();
		}
		view.applyProperty(model, "countVariable", null, s);
		view.refreshTree();
	}

	public void setInstancesVariable(String s)
	{
		if (s!=null && !s.equals(""))
		{
			view.clearInstancesError();
		}
		view.applyProperty(model, "instancesVariable", null, s);
		view.refreshTree();
	}

	public void setCompareVersionMode(int i)
	{
		// Unlike the other setters, this one does not call refreshTree.
		view.applyProperty(model, "compareVersionMode", null, new Integer(i));
	}

	public void refreshView()
	{
		// Every name getter used below must return non-null, since equals is called on its result
		// and a null would throw NullPointerException.
		view.setProductChecked(model.getCompareProductName());
		view.setComponentChecked(model.getCompareComponentName());
		view.setVersionChecked(model.getCompareComponentVersion());
		view.setFeatureChecked(model.getCompareFeatureName());
		view.setComparisonIndex(model.getCompareVersionMode());
		view.setCommentText(model.getComment());
		
		// Example: with an empty product name, the error is shown and setProductName is skipped,
		// so the view keeps whatever text it had. With a name set, the text is pushed first and
		// the error is cleared after it.
		if (model.getProductName().equals(""))
		{
			view.showProductNameError();
		}
		else
		{
			view.setProductName(model.getProductName());
			view.clearProductNameError();
		}

		if (model.getComponentName().equals(""))
		{
			view.showComponentNameError();
		}
		else
		{
			view.setComponentName(model.getComponentName());
			view.clearComponentNameError();
		}

		if (model.getComponentVersion().equals(""))
		{
			view.showComponentVersionError();
		}
		else
		{
			view.setComponentVersion(model.getComponentVersion());
			view.clearComponentVersionError();
		}

		if (model.getFeatureName().equals(""))
		{
			view.showFeatureNameError();
		}
		else
		{
			view.setFeatureName(model.getFeatureName());
			view.clearFeatureNameError();
		}

		if (model.getCountVariable().equals(""))
		{
			view.showCountError();
		}
		else
		{
			view.setCountText(model.getCountVariable());
			view.clearCountError();
		}
		
		if (model.getInstancesVariable().equals(""))
		{
			view.showInstancesError();
		}
		else
		{
			view.setInstancesText(model.getInstancesVariable());
			view.clearInstancesError();
		}
	}
}
