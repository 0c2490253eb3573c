/*
 * Shows a read-only notice for a rule that cannot be edited, with one label per line of a
 * localized message. The constructor builds the labels and lays them out once, and setup later
 * retitles the border with the display name of the customized object's class.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.util.IAResourceBundle;

import java.awt.Insets;
import java.util.StringTokenizer;

import javax.swing.border.TitledBorder;

import unnamed.FillerPanel;
import unnamed.TextLabel;
import unnamed.ClassDisplayNames;
import unnamed.DesignerFonts;
import unnamed.CustomizerPanel;

public class RReadOnly extends RuleDashboard {

  private TextLabel[] labels;
  
  public RReadOnly() {
    super("Read Only");
    buildLabels();
    layoutComponents();
  }
  
  
  public void setup() {
    // Retitles only when the border is a TitledBorder; any other border is left as is.
    if (getBorder() instanceof TitledBorder) {
      ((TitledBorder)getBorder()).setTitle(ClassDisplayNames.getDisplayName(((CustomizerPanel) this).customizedObject.getClass()));
    }
  }
  
  
  private void buildLabels() {
    // StringTokenizer skips empty tokens, so blank lines in the message add no label; "a\n\nb"
    // gives two labels.
    StringTokenizer tokens = new StringTokenizer(IAResourceBundle.getValue("Designer.ReadOnly.Customizer.isReadOnly"), "\n");
    this.labels = new TextLabel[tokens.countTokens()];
    int count = 0;
    while (tokens.hasMoreTokens()) {
      labels[count] = new TextLabel(tokens.nextToken());
      labels[count].setFont(DesignerFonts.labelFont);
      count++;
    }
  }
  
  
  private void layoutComponents() {
    int y = 0;
    for (y = 0; y < labels.length; y++) {
      // The first label gets a 10-pixel top gap and the rest 5, so the group sits apart from the
      // border.
      contentPanel.addComponent(labels[y], 0, y, 0, 1, 0, new Insets((y == 0) ? 10 : 5, 10, 0, 10), 18, 0, 0);
    }
    // The filler goes in the row after the last label and takes all extra space, keeping the
    // labels packed at the top.
    contentPanel.addComponent(new FillerPanel(), 0, y, 0, 0, 0, new Insets(5, 5, 0, 5), 17, 1.0, 1.0);
  }
  
}
