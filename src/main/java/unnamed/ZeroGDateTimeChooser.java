/*
 * Wraps a date spinner in a panel and reports only the user's changes. A change listener on the
 * spinner model turns each change into a "calendar" property event and hands it straight to the
 * listeners in its own list. setCalendar and setTimeInMillis raise a flag that silences that
 * listener while they set the value.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A date and time field. Its property change listeners hear each date the user sets, as a
 * Calendar under the name "calendar"; dates set by the program are not reported.
 */
public class ZeroGDateTimeChooser extends JPanel {

	private final SpinnerDateModel model = new SpinnerDateModel();
	private final JSpinner spinner = new JSpinner(model);
	private final Vector dateListeners = new Vector();
	/**
	 * True only while the program sets the value, so the model change event this causes is not
	 * passed on.
	 */
	private boolean setting;

	public ZeroGDateTimeChooser() {
		this(4);
	}

	/** The columns the field shows. */
	public ZeroGDateTimeChooser(int columns) {
		super(new BorderLayout());
		spinner.setEditor(new JSpinner.DateEditor(spinner, "yyyy-MM-dd HH:mm:ss"));
		add(spinner, BorderLayout.CENTER);
		// The old value is always null, and the event goes straight to the listeners rather than
		// through the component's own firePropertyChange.
		model.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (!setting) {
					PropertyChangeEvent event = new PropertyChangeEvent(ZeroGDateTimeChooser.this, "calendar", null, getCalendar());
					for (int i = 0; i < dateListeners.size(); i++) {
						((PropertyChangeListener) dateListeners.elementAt(i)).propertyChange(event);
					}
				}
			}
		});
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// A call made from JPanel's constructor comes before this class's fields are set, while
		// dateListeners is still null; the check skips it. Listeners added here hear only the
		// calendar events, not the panel's other bound properties.
		if (dateListeners != null) {
			dateListeners.addElement(listener);
		}
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		if (dateListeners != null) {
			dateListeners.removeElement(listener);
		}
	}

	public Calendar getCalendar() {
		// A fresh Calendar in the default zone on each call, so callers can change it without
		// touching the spinner.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(model.getDate());
		return calendar;
	}

	public void setCalendar(Calendar calendar) {
		setTimeInMillis(calendar.getTime().getTime());
	}

	public void setTimeInMillis(long millis) {
		// The flag is cleared right after, so user edits that follow are reported again.
		setting = true;
		model.setValue(new Date(millis));
		setting = false;
	}

	public void setEnabled(boolean enabled) {
		// Disabling a JPanel does not disable its children, so the spinner is switched along with
		// it.
		super.setEnabled(enabled);
		spinner.setEnabled(enabled);
	}

	public void setBackground(Color color) {
		super.setBackground(color);
	}
}
