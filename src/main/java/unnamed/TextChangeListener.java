/*
 * The one abstract-free listener for text edits: the default textChanged fans a single edit out to
 * a long fixed list of callbacks, all empty by default, so an implementing screen overrides just
 * the ones it uses and the rest do nothing. Each call gets a new event object built from the same
 * source, except the callbacks whose parameter is TextChangeEvent, which get the original event.
 * The calls run in the order written, and an exception from any callback stops the ones after it.
 * Overriding textChanged(TextChangeEvent) itself replaces the whole fan-out.
 */
package unnamed;

import java.util.EventListener;

/**
 * Told of each edit of a designer text field or area. The screens implement it (and its other
 * names) under many callback names, each taking the event under one of its names; textChanged
 * hands the edit to all of them, and the ones a screen writes run.
 */
public interface TextChangeListener extends EventListener {

	default void textChanged(TextChangeEvent e) {
		// Every event made below shares this source, so handlers can find the edited component
		// with getSource().
		Object source = e.getSource();
		actionPerformed(new ZeroGActionEvent(source));
		commitFieldValue(new FieldCommitEvent(source));
		documentChanged(new DocumentChangeEvent(source));
		edited(new EditEvent(source));
		fieldChanged(new FieldChangeEvent(source));
		fieldEdited(new ZeroGFieldEditEvent(source));
		handleChange(new FieldEvent(source));
		// Overloads are picked by the argument's declared type: this call reaches
		// handleChange(TextChangeEvent), and the calls around it reach the other three
		// handleChange variants.
		handleChange(e);
		handleChange(new ZeroGChangeEvent(source));
		handleChange(new ZeroGTextChangeEvent(source));
		handleComponentEvent(new ZeroGComponentEvent(source));
		handleEdit(new TextEditEvent(source));
		handleEvent(new FieldChangeEvent(source));
		handleEvent(new FieldEvent(source));
		handleEvent(new TextCommitEvent(source));
		handleEvent(new ZeroGChangeEvent(source));
		handleEvent(new ZeroGFieldEvent(source));
		handleFieldAction(new FieldEvent(source));
		handleFieldChange(new FieldChangeEvent(source));
		handleFieldEvent(new FieldEntryEvent(source));
		handleFieldEvent(new FieldEvent(source));
		handleFieldEvent(new ZeroGTextFieldEvent(source));
		handleFocusGained(new FieldFocusEvent(source));
		handleSourceChange(new SourceChangeEvent(source));
		handleTextEvent(new ZeroGTextEvent(source));
		handleValueChanged(new ValueChangeEvent(source));
		// The original event is passed here. Events built from it are separate objects, so a
		// handler comparing two of them by identity finds them different.
		onChange(e);
		onChange(new ZeroGChangeEvent(source));
		onCommentEvent(new ZeroGTextEvent(source));
		onComponentEvent(new TextFieldEvent(source));
		onEdited(new EditEvent(source));
		onExistingFieldChanged(e);
		onFieldChanged(new FieldChangeEvent(source));
		onFieldChanged(new FieldEvent(source));
		onFieldChanged(e);
		onFieldChanged(new TextFieldEvent(source));
		onFieldChanged(new ZeroGFieldChangeEvent(source));
		onFieldChanged(new ZeroGFieldEvent(source));
		onFieldChanged(new ZeroGTextEvent(source));
		onFieldEdited(new FieldEditEvent(source));
		onFieldEvent(new FieldEvent(source));
		onFieldEvent(new ZeroGFieldEvent(source));
		onLocationEdited(new ZeroGEditEvent(source));
		onStateChanged(e);
		onTextChanged(e);
		onTextEvent(e);
		onTextEvent(new TextFieldEvent(source));
		onValueChanged(new ValueChangeEvent(source));
		onValueCommitted(new ValueCommitEvent(source));
		// An overload taking exactly this event class exists, so Java picks it. This calls the
		// empty default, not textChanged(TextChangeEvent) again, and there is no recursion.
		textChanged(new ZeroGTextChangeEvent(source));
		textChanged(new ZeroGTextEvent(source));
		textCommitted(new TextCommitEvent(source));
		textCommitted(new ZeroGTextFieldEvent(source));
		textEdited(new TextEditEvent(source));
		textValueChanged(e);
		textValueChanged(new TextValueEvent(source));
		textValueChanged(new ZeroGTextEvent(source));
		urlFieldFocusChanged(e);
		valueChanged(new SourceEvent(source));
		valueChanged(new ValueEvent(source));
	}

	/**
	 * Each default is empty, so a callback a screen does not override costs only the creation of
	 * its event.
	 */
	default void actionPerformed(ZeroGActionEvent e) {}
	default void commitFieldValue(FieldCommitEvent e) {}
	default void documentChanged(DocumentChangeEvent e) {}
	default void edited(EditEvent e) {}
	default void fieldChanged(FieldChangeEvent e) {}
	default void fieldEdited(ZeroGFieldEditEvent e) {}
	default void handleChange(FieldEvent e) {}
	default void handleChange(TextChangeEvent e) {}
	default void handleChange(ZeroGChangeEvent e) {}
	default void handleChange(ZeroGTextChangeEvent e) {}
	default void handleComponentEvent(ZeroGComponentEvent e) {}
	default void handleEdit(TextEditEvent e) {}
	default void handleEvent(FieldChangeEvent e) {}
	default void handleEvent(FieldEvent e) {}
	default void handleEvent(TextCommitEvent e) {}
	default void handleEvent(ZeroGChangeEvent e) {}
	default void handleEvent(ZeroGFieldEvent e) {}
	default void handleFieldAction(FieldEvent e) {}
	default void handleFieldChange(FieldChangeEvent e) {}
	default void handleFieldEvent(FieldEntryEvent e) {}
	default void handleFieldEvent(FieldEvent e) {}
	default void handleFieldEvent(ZeroGTextFieldEvent e) {}
	default void handleFocusGained(FieldFocusEvent e) {}
	default void handleSourceChange(SourceChangeEvent e) {}
	default void handleTextEvent(ZeroGTextEvent e) {}
	default void handleValueChanged(ValueChangeEvent e) {}
	default void onChange(TextChangeEvent e) {}
	default void onChange(ZeroGChangeEvent e) {}
	default void onCommentEvent(ZeroGTextEvent e) {}
	default void onComponentEvent(TextFieldEvent e) {}
	default void onEdited(EditEvent e) {}
	default void onExistingFieldChanged(TextChangeEvent e) {}
	default void onFieldChanged(FieldChangeEvent e) {}
	default void onFieldChanged(FieldEvent e) {}
	default void onFieldChanged(TextChangeEvent e) {}
	default void onFieldChanged(TextFieldEvent e) {}
	default void onFieldChanged(ZeroGFieldChangeEvent e) {}
	default void onFieldChanged(ZeroGFieldEvent e) {}
	default void onFieldChanged(ZeroGTextEvent e) {}
	default void onFieldEdited(FieldEditEvent e) {}
	default void onFieldEvent(FieldEvent e) {}
	default void onFieldEvent(ZeroGFieldEvent e) {}
	default void onLocationEdited(ZeroGEditEvent e) {}
	default void onStateChanged(TextChangeEvent e) {}
	default void onTextChanged(TextChangeEvent e) {}
	default void onTextEvent(TextChangeEvent e) {}
	default void onTextEvent(TextFieldEvent e) {}
	default void onValueChanged(ValueChangeEvent e) {}
	default void onValueCommitted(ValueCommitEvent e) {}
	default void textChanged(ZeroGTextChangeEvent e) {}
	default void textChanged(ZeroGTextEvent e) {}
	default void textCommitted(TextCommitEvent e) {}
	default void textCommitted(ZeroGTextFieldEvent e) {}
	default void textEdited(TextEditEvent e) {}
	default void textValueChanged(TextChangeEvent e) {}
	default void textValueChanged(TextValueEvent e) {}
	default void textValueChanged(ZeroGTextEvent e) {}
	default void urlFieldFocusChanged(TextChangeEvent e) {}
	default void valueChanged(SourceEvent e) {}
	default void valueChanged(ValueEvent e) {}

	// the form a value chooser tells its value in
	default void valueChanged(String value) {}
}
