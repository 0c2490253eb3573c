/*
 * Arranges the choose-file action's dashboard; all widgets come from AAbstractFileChooser, and
 * this class only places them on super.panel. The rows run top to bottom: top field, text area,
 * the note under it, middle field, folder row, option checkbox, option label and the details
 * panel. The folder chooser, its path label and its field share one nested row panel.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.ChooseFile;

import java.awt.Insets;
import java.awt.event.ActionListener;

import unnamed.GridBagPanel;

public class AChooseFile extends AAbstractFileChooser implements ActionListener {
    public AChooseFile() {
        super(ChooseFile.DISPLAY_NAME);
    }

    public void layoutComponents() {
        GridBagPanel folderPanel = new GridBagPanel();
        folderPanel.addCell(this.folderChooser, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
        folderPanel.addCell(this.folderPathLabel, 1, 0, 1, 1, 0, new Insets(0, 3, 0, 0), 17, 0.0, 0.0);
        folderPanel.addCell(this.folderPathField, 2, 0, 0, 1, 2, new Insets(0, 3, 0, 0), 17, 1.0, 0.0);
        // Built into the inherited detailsPanel field rather than a local, so the same panel
        // instance stays reachable outside this method.
        this.detailsPanel = new GridBagPanel();
        this.detailsPanel.addCell(this.firstDetailLabel, 0, 0, 1, 1, 0, new Insets(0, 0, 0, 0), 17, 0.0, 0.0);
        this.detailsPanel.addCell(this.firstDetailField, 1, 0, 0, 1, 2, new Insets(0, 5, 0, 0), 17, 1.0, 0.0);
        this.detailsPanel.addCell(this.secondDetailLabel, 0, 1, 1, 1, 0, new Insets(2, 0, 0, 0), 17, 0.0, 0.0);
        this.detailsPanel.addCell(this.secondDetailField, 1, 1, 0, 1, 2, new Insets(2, 5, 0, 0), 17, 1.0, 0.0);

        // nextRow is bumped before each new row, so inserting a row only needs one more increment.
        // Rows end up numbered 0 to 7.
        int nextRow = 0;
        super.panel.addComponent(this.topLabel, 0, nextRow, 1, 1, 0, new Insets(10, 10, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.topField, 1, nextRow, 0, 1, 2, new Insets(10, 5, 0, 10), 17, 1.0, 0.0);

        nextRow++;
        super.panel.addComponent(this.textAreaLabel, 0, nextRow, 1, 1, 0, new Insets(2, 10, 0, 0), 18, 0.0, 0.0);
        super.panel.addComponent(this.textArea, 1, nextRow, 0, 1, 1, new Insets(2, 5, 0, 10), 17, 1.0, 1.0);

        nextRow++;
        // The note sits in column 1 under the text area. Its top inset of -1 pulls it one pixel
        // closer to the text area.
        super.panel.addComponent(this.textAreaNoteLabel, 1, nextRow, 0, 1, 2, new Insets(-1, 5, 0, 10), 17, 1.0, 0.0);

        nextRow++;
        super.panel.addComponent(this.middleLabel, 0, nextRow, 1, 1, 0, new Insets(2, 10, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(this.middleField, 1, nextRow, 0, 1, 2, new Insets(2, 5, 0, 10), 17, 1.0, 0.0);

        nextRow++;
        super.panel.addComponent(this.folderLabel, 0, nextRow, 1, 1, 0, new Insets(2, 10, 0, 0), 17, 0.0, 0.0);
        super.panel.addComponent(folderPanel, 1, nextRow, 0, 1, 2, new Insets(2, 5, 0, 10), 17, 1.0, 0.0);

        nextRow++;
        super.panel.addComponent(this.optionCheckBox, 0, nextRow, 0, 1, 2, new Insets(2, 10, 0, 10), 17, 1.0, 0.0);

        nextRow++;
        super.panel.addComponent(this.optionLabel, 0, nextRow, 0, 1, 2, new Insets(2, 10, 0, 10), 17, 1.0, 0.0);

        nextRow++;
        // The left inset of 30 indents the details panel under the option rows, and the bottom
        // inset of 10 leaves space after the last row.
        super.panel.addComponent(this.detailsPanel, 0, nextRow, 0, 0, 2, new Insets(-2, 30, 10, 10), 17, 1.0, 0.0);
    }
}
