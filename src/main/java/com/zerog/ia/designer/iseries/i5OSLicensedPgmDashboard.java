/*
 * Edits a licensed program action in a dashboard panel of nine labelled rows: product ID,
 * language, release level, object type, option, target release, resave-each-build choice, and
 * additional save and restore parameters. The constructor creates the widgets, adds them row by
 * row and attaches listeners. setup then binds an i5OSLicensedPgmController to the selected object
 * and has it fill the widgets through the view setters. After that, each widget change calls a
 * controller method, which uppercases the value and writes it back through updateField. The
 * product ID field also serves as a hint display while the stored ID is empty; focus events and
 * the color and length setters switch it.
 */
package com.zerog.ia.designer.iseries;

import com.zerog.ia.designer.customizers.ActionDashboard;
import com.zerog.ia.installer.iseries.i5OSLicensedPgm;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Vector;

import unnamed.ChoiceComboBox;
import unnamed.DashboardFonts;
import unnamed.DashboardLabel;
import unnamed.DashboardTextField;
import unnamed.TextChangeEvent;
import unnamed.TextChangeListener;
import unnamed.ValueChooser;
import unnamed.ValueListener;

public class i5OSLicensedPgmDashboard extends ActionDashboard implements i5OSLicensedPgmView, ActionListener, i5OSTargetReleaseListener {
        /**
         * Built once at class load. The option combo and setOption's index lookup share this list,
         * so a value's list position is always its combo index.
         */
        private static final Vector optionValues = createOptionValues();
        
        private static String productId = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.productId");
        private static String objectType = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.objtype");
        private static String additionalSaveParameters = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.additionalSaveParameters");
        private static String releaseLevel = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.releaseLvl");
        private static String additionalRestoreParameters = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.additionalRestoreParameters");
        private static String option = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.option");
        private static String language = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.language");
        private static String targetRelease = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.targetRelease");
        private static String resaveEachBuildString = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.resaveEachBuildString");
        
        /**
         * Localized yes/no labels. The resave setting is written as one of these exact strings and
         * compared against them ignoring case.
         */
        private static String yes = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.yes");
        private static String no = IAResourceBundle.getValue("Designer.Dashboard.iseries.I5OSLicensedPgmView.no");
        
        private DashboardLabel productIdLabel;
        private DashboardLabel releaseLevelLabel;
        private DashboardLabel objectTypeLabel;
        private DashboardLabel optionLabel;
        private DashboardLabel languageLabel;
        private DashboardLabel targetReleaseLabel;
        private DashboardLabel additionalSaveLabel;
        private DashboardLabel additionalRestoreLabel;
        private DashboardLabel resaveEachBuildLabel;
        
        private DashboardTextField productIdField;
        
        private ValueChooser languageChooser;
        private ValueChooser objectTypeChooser;
        private ValueChooser releaseLevelChooser;
        
        private ChoiceComboBox optionCombo;
        private ChoiceComboBox resaveCombo;
        
        private DashboardTextField additionalSaveField;
        private DashboardTextField additionalRestoreField;
        
        private i5OSTargetReleaseUI targetReleaseUI;
        
        /**
         * Next free grid row, advanced by both addRow overloads.
         */
        private int rowIndex;
        
        /**
         * Null until setup; every listener below dereferences it.
         */
        private i5OSLicensedPgmController controller;



        public i5OSLicensedPgmDashboard() {
            super(i5OSLicensedPgm.ACTION_TYPE);
            
            // Components are created before they are laid out, and listeners attach only after
            // both steps.
            rowIndex = 0;
            createComponents();
            layoutComponents();

            addListeners();
        }

        // "*BASE" followed by the two-digit options 01 to 99
        private static Vector createOptionValues() {
            // Index 0 holds "*BASE" and index i, for i from 1 to 99, holds i padded to two digits:
            // 7 gives "07" and 42 gives "42". The list has 100 entries, and indexOf("07") is 7.
            Vector vec = new Vector();

            vec.add("*BASE");
            
            for (int i = 1; i < 100; i++) {
                // Single digits get a leading zero, so every numeric option code is two characters
                // long.
                if (i < 10) {
                    vec.add("0" + i);
                } else {
                    vec.add("" + i);
                }
            }
            return vec;
        }

        private void createComponents() {
            targetReleaseUI = new i5OSTargetReleaseUI();

            releaseLevelLabel = new DashboardLabel(releaseLevel);

            // The release level chooser offers "*ONLY" as its listed value.
            String[] rVals = { "*ONLY" };

            releaseLevelChooser = new ValueChooser(rVals, true);

            objectTypeLabel = new DashboardLabel(objectType);

            String[] vals = {"*ALL", "*PGM", "*LNG"};

            objectTypeChooser = new ValueChooser(vals, false);

            optionLabel = new DashboardLabel(option);

            optionCombo = new ChoiceComboBox(optionValues);
            optionLabel.setLabelFor(optionCombo);

            productIdField = new DashboardTextField();

            productIdLabel = new DashboardLabel(productId);
            productIdLabel.setLabelFor(productIdField);

            languageLabel = new DashboardLabel(language);
            
            String[] languageValues = {"*PRIMARY", "*ALL"};
            languageChooser = new ValueChooser(languageValues , true);

            targetReleaseLabel = new DashboardLabel(targetRelease);

            resaveEachBuildLabel = new DashboardLabel(resaveEachBuildString);
            
            String[] yesNoVals = { yes, no };
            // Index 0 is yes and index 1 is no; setResaveEachBuild and actionPerformed both rely
            // on these positions.
            resaveCombo = new ChoiceComboBox(yesNoVals);
            
            // The initial selection is set before addListeners runs, so it reaches no listener and
            // no controller.
            resaveCombo.setSelectedIndex(0);

            additionalSaveLabel = new DashboardLabel(additionalSaveParameters);
            additionalSaveField = new DashboardTextField();
            additionalSaveLabel.setLabelFor(additionalSaveField);

            additionalRestoreLabel = new DashboardLabel(additionalRestoreParameters);
            additionalRestoreField = new DashboardTextField();
            additionalRestoreLabel.setLabelFor(additionalRestoreField);
        }

        private void layoutComponents() {
            setFont(DashboardFonts.defaultFont);
            configureGridLayout();

            addRow(productIdLabel, productIdField);
            addRow(languageLabel, languageChooser);
            addRow(releaseLevelLabel, releaseLevelChooser);
            addRow(objectTypeLabel, objectTypeChooser);
            // The cast selects the Container overload of addRow; the placement is the same as in
            // the ChoiceComboBox overload.
            addRow(optionLabel, (Container) optionCombo);
            addRow(targetReleaseLabel, targetReleaseUI);
            addRow(resaveEachBuildLabel, resaveCombo);
            addRow(additionalSaveLabel, additionalSaveField);
            
            addRow(additionalRestoreLabel, additionalRestoreField);
        }

        private void configureGridLayout() {
            GridBagLayout layout = (GridBagLayout) panel.getLayout();

            // There are ten row weights for nine filled rows. The empty tenth row takes all spare
            // height, so the rows stay packed at the top, and each row has a minimum height of 7
            // pixels.
            layout.rowWeights = new double[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0.1};
            layout.rowHeights = new int[]{7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
            layout.columnWeights = new double[]{0.1, 0.1};
            layout.columnWidths = new int[]{7, 7};
        }

        // label anchored west in the first column, component filling the rest of the row
        private void addRow(DashboardLabel label, Container comp) {
            panel.addComponent(label, 0, rowIndex, 1, 1, 0, new Insets(5, 10, 0, 10), 17, 0.0D, 0.0D);
            panel.addComponent(comp, 1, rowIndex, 0, 1, 2, new Insets(5, 5, 0, 10), 13, 1.0D, 0.0D);
            rowIndex++;
        }

        /**
         * Uses the same constraints as the Container overload; resaveCombo is laid out through
         * this one.
         */
        private void addRow(DashboardLabel label, ChoiceComboBox comp) {
            panel.addComponent(label, 0, rowIndex, 1, 1, 0, new Insets(5, 10, 0, 10), 17, 0.0D, 0.0D);
            panel.addComponent(comp, 1, rowIndex, 0, 1, 2, new Insets(5, 5, 0, 10), 13, 1.0D, 0.0D);
            rowIndex++;
        }

        public void setup() {
            // Binds a new controller to the currently selected object and fills every widget from
            // it.
            controller = new i5OSLicensedPgmController((i5OSLicensedPgm) getSelectedObject(), this);
            controller.populateView();
        }

        public void setProductId(String id) {
            productIdField.setText(id);
        }

        public void setReleaseLevel(String level) {
            releaseLevelChooser.setValue(level);
        }

        public void setObjectType(String value) {
            objectTypeChooser.setValue(value);
        }

        public void setLanguage(String language) {
            languageChooser.setValue(language);
        }

        public void setResaveEachBuild(String value) {
            // Any value that does not equal yes ignoring case, including an empty string, selects
            // index 1 (no).
            if (value.equalsIgnoreCase(yes)) {
                resaveCombo.setSelectedIndex(0);
            } else {
                resaveCombo.setSelectedIndex(1);
            }
        }

        public void setOption(String opt) {
            // The value's position in optionValues is its combo index. The lookup is
            // case-sensitive, so a value not in the list, such as "*base", gives -1.
            optionCombo.setSelectedIndex(optionValues.indexOf(opt));
        }
        
        public void setAdditionalSaveParameters(String params) {
            additionalSaveField.setText(params);
        }
        
        public void setAdditionalRestoreParameters(String params) {
            additionalRestoreField.setText(params);
        }

        private void addListeners() {
            productIdField.addTextChangeListener(new TextChangeListener() {
            
                public void textChanged(TextChangeEvent event) {
                    // The full field text goes to the controller on every change; the controller
                    // uppercases it.
                    controller.setProductId(productIdField.getText());
                }
            });

            productIdField.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    // Losing focus passes null to the inherited selectObject.
                    selectObject(null);
                }

                public void focusGained(FocusEvent e) {
                    // Removes the hint message only when the stored product ID is empty.
                    controller.clearProductId();
                }
            });
            additionalSaveField.addTextChangeListener(new TextChangeListener() {
            
                public void textChanged(TextChangeEvent event) {
                    controller.setAdditionalSaveParameters(additionalSaveField.getText());
                }
            });

            additionalRestoreField.addTextChangeListener(new TextChangeListener() {
            
                public void textChanged(TextChangeEvent event) {
                    controller.setAdditionalRestoreParameters(additionalRestoreField.getText());
                }
            });
            
            releaseLevelChooser.addValueListener(new ValueListener() {
            
                public void valueChanged(String value) {
                    // Reads the chooser's current value rather than the value passed to the
                    // callback.
                    controller.setReleaseLevel(releaseLevelChooser.getValue());
                }
            });

            optionCombo.addActionListener(new ActionListener() {
            
                public void actionPerformed(ActionEvent evt) {
                    // updateOption writes only when the selection differs, ignoring case, from the
                    // stored option.
                    controller.updateOption(optionCombo.getSelectedString());
                }
            });

            objectTypeChooser.addValueListener(new ValueListener() {
            
                public void valueChanged(String value) {
                    controller.setObjectType(objectTypeChooser.getValue());
                }
            });

            // Resave changes are handled by this class's actionPerformed, which checks the event
            // source.
            resaveCombo.addActionListener(this);
            targetReleaseUI.setListener(this);
            languageChooser.addValueListener(new ValueListener() {
            
                public void valueChanged(String value) {
                    controller.setLanguage(languageChooser.getValue());
                }
            });
        }

        public void actionPerformed(ActionEvent event) {
            // Events from any other source are ignored.
            if (event.getSource().equals(resaveCombo)) {
                // Index 0 sends the localized yes and any other index sends no; the controller
                // uppercases the text before storing it.
                if (resaveCombo.getSelectedIndex() == 0) {
                    controller.updateResaveEachBuild(yes);
                } else {
                    controller.updateResaveEachBuild(no);
                }
            }
        }

        public void setProductIdColor(Color color) {
            productIdField.setForeground(color);
        }

        public void setColumns(int cols) {
            // Despite its name, this sets the product ID field's maximum length: -1 while the hint
            // is shown and 7 once it is cleared.
            productIdField.setMaxLength(cols);
        }

        public void setTargetRelease(String tR) {
            targetReleaseUI.setTargetRelease(tR);
        }

        public void onReleaseSelected(String release) {
            // The chosen release goes to the controller, which uppercases it and writes it through
            // updateField.
            controller.setTargetRelease(release);
        }

        public void onReleaseCleared() {
            // Clearing the release writes nothing through the controller; it only passes null to
            // selectObject.
            selectObject(null);
        }
        
}
