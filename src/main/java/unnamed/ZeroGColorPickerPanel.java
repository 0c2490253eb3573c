/*
 * Shows a preference panel where the user picks one of nine color schemes, each shown as a radio
 * button under a clickable ZeroGColorSwatch preview, and keeps the pick in selectedScheme for
 * callers to read through getSelectedScheme. The constructor builds the components before it lays
 * them out, selects the saved scheme or attaches listeners, because those later steps use the
 * fields that buildComponents fills. A click on a button or on its swatch reaches actionPerformed.
 * It records the matching id, notifies property-change listeners, and shows the restart note in
 * the warning color only while the pick differs from the saved preference
 * designer.color.currentScheme.
 */
package unnamed;

import com.zerog.ia.installer.util.Preferences;
import com.zerog.util.IAResourceBundle;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Preference panel offering nine color schemes as radio buttons, each under a ZeroGColorSwatch swatch built
 * from that scheme's colors. Scheme ids are 1 modern, 2 classic, 3 system, 4 grape, 5 forest, 6
 * tangerine, 7 random fade, 8 random color and 9 graphite. These ids must match across
 * buildComponents, actionPerformed and selectCurrentScheme.
 */
public class ZeroGColorPickerPanel extends ZeroGGridBagContainer implements ActionListener {

    /**
     * Once they share schemeGroup, at most one of these nine buttons is selected at a time, and
     * actionPerformed maps each one to a fixed scheme id.
     */
    public JRadioButton modernButton;
    public JRadioButton classicButton;
    public JRadioButton systemButton;
    public JRadioButton grapeButton;
    public JRadioButton forestButton;
    public JRadioButton tangerineButton;
    public JRadioButton randomFadeButton;
    public JRadioButton randomColorButton;
    public JRadioButton graphiteButton;

    public ZeroGDesignerLabel restartNoteLabel;

    /**
     * Each swatch previews the four colors that schemeColors returns for its scheme, and
     * addListeners forwards a click on it to the matching button.
     */
    public ZeroGColorSwatch systemSwatch;
    public ZeroGColorSwatch classicSwatch;
    public ZeroGColorSwatch randomFadeSwatch;
    public ZeroGColorSwatch randomColorSwatch;
    public ZeroGColorSwatch grapeSwatch;
    public ZeroGColorSwatch forestSwatch;
    public ZeroGColorSwatch tangerineSwatch;
    public ZeroGColorSwatch graphiteSwatch;
    public ZeroGColorSwatch modernSwatch;

    public ButtonGroup schemeGroup;

    /**
     * Must stay declared above selectedScheme: Java runs field initializers in textual order, so
     * moving it below would make the next initializer read a null prefs.
     */
    public Preferences prefs = Preferences.getInstance();

    /**
     * Starts as the saved scheme id and changes only through setSelectedScheme; nothing in this
     * class writes it back to prefs.
     */
    public int selectedScheme = prefs.getInt("designer.color.currentScheme", ZeroGColorSchemes.DEFAULT_SCHEME);

    /**
     * Order matters: layoutComponents, selectCurrentScheme and addListeners all dereference the
     * buttons, swatches and label that buildComponents creates.
     */
    public ZeroGColorPickerPanel() {
        buildComponents();
        layoutComponents();
        selectCurrentScheme();
        addListeners();
    }

    /**
     * Creates every button, swatch and the restart label; it must run before any other setup
     * method or those methods meet null fields.
     */
    public void buildComponents() {
        // When ZeroGColorSchemes.appliesOnRestart() is false the label holds only blanks, so
        // recoloring it in actionPerformed shows no text.
        String restartNote = "   ";
        if (ZeroGColorSchemes.appliesOnRestart()) {
            restartNote = IAResourceBundle.getValue("Designer.Preferences.AccessPathPanel.changesEnabledOnRestart");
        }
        restartNoteLabel = new ZeroGDesignerLabel(restartNote);

        randomColorFromSeed(new GregorianCalendar().get(Calendar.MILLISECOND));

        // Ids 7 and 8 are the random fade and random color schemes, so their swatches get whatever
        // ZeroGColorSchemes returns for those ids.
        Color[] iaModernColors = schemeColors(1);
        Color[] iaClassicColors = schemeColors(2);
        Color[] systemAdaptiveColors = schemeColors(3);
        Color[] grapeColors = schemeColors(4);
        Color[] forestColors = schemeColors(5);
        Color[] tangerineColors = schemeColors(6);
        Color[] graphiteColors = schemeColors(9);
        Color[] randomFadeColors = schemeColors(7);
        Color[] randomColorColors = schemeColors(8);

        modernButton = new JRadioButton(IAResourceBundle.getValue("Designer.Preferences.DesignerColorPickerPanel.iaModern"));
        classicButton = new JRadioButton(IAResourceBundle.getValue("Designer.Preferences.DesignerColorPickerPanel.iaClassic"));
        systemButton = new JRadioButton(IAResourceBundle.getValue("Designer.Preferences.DesignerColorPickerPanel.systemAdaptive"));
        // Grape, forest, tangerine and graphite take their titles from prefs keys scheme1 to
        // scheme4 in that order and fall back to the resource bundle text when a key is absent.
        grapeButton = new JRadioButton(prefs.getString("designer.color.scheme1.title", IAResourceBundle.getValue("Designer.Preferences.DesignerColorPickerPanel.grape")));
        forestButton = new JRadioButton(prefs.getString("designer.color.scheme2.title", IAResourceBundle.getValue("Designer.Preferences.DesignerColorPickerPanel.forest")));
        tangerineButton = new JRadioButton(prefs.getString("designer.color.scheme3.title", IAResourceBundle.getValue("Designer.Preferences.DesignerColorPickerPanel.tangerine")));
        randomFadeButton = new JRadioButton(IAResourceBundle.getValue("Designer.Preferences.DesignerColorPickerPanel.randomFade"));
        randomColorButton = new JRadioButton(IAResourceBundle.getValue("Designer.Preferences.DesignerColorPickerPanel.randomColor"));
        graphiteButton = new JRadioButton(prefs.getString("designer.color.scheme4.title", IAResourceBundle.getValue("Designer.Preferences.DesignerColorPickerPanel.graphite")));

        // Selecting any button in the group deselects the others, so one scheme shows as chosen.
        schemeGroup = new ButtonGroup();
        schemeGroup.add(modernButton);
        schemeGroup.add(classicButton);
        schemeGroup.add(systemButton);
        schemeGroup.add(grapeButton);
        schemeGroup.add(forestButton);
        schemeGroup.add(tangerineButton);
        schemeGroup.add(graphiteButton);
        schemeGroup.add(randomFadeButton);
        schemeGroup.add(randomColorButton);

        systemSwatch = new ZeroGColorSwatch(systemAdaptiveColors);
        classicSwatch = new ZeroGColorSwatch(iaClassicColors);
        randomFadeSwatch = new ZeroGColorSwatch(randomFadeColors);
        randomColorSwatch = new ZeroGColorSwatch(randomColorColors);
        grapeSwatch = new ZeroGColorSwatch(grapeColors);
        forestSwatch = new ZeroGColorSwatch(forestColors);
        tangerineSwatch = new ZeroGColorSwatch(tangerineColors);
        graphiteSwatch = new ZeroGColorSwatch(graphiteColors);
        modernSwatch = new ZeroGColorSwatch(iaModernColors);
    }

    /**
     * Builds an inner three-column grid whose six rows alternate a swatch row and its button row,
     * for the groups modern/classic/system, grape/forest/tangerine and graphite/random fade/random
     * color. The inner grid sits at cell 0,0 of this panel, with the restart note in the cell
     * below it.
     */
    public void layoutComponents() {
        ZeroGGridBagContainer bigButtonPanel = new ZeroGGridBagContainer();
        // Top gap for each button row under its swatch: 3 pixels on Mac OS X, otherwise 0.
        int tm = 0;

        if (ZeroGPlatformUtil.isMacOSX) {
            tm = 3;
        }

        int row = 0;

        bigButtonPanel.addComponent(modernSwatch, 0, row, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);
        // The middle column gets 20-pixel left and right insets on every row, which spaces it from
        // the two outer columns.
        bigButtonPanel.addComponent(classicSwatch, 1, row, 1, 1, 0, new Insets(0, 20, 0, 20), GridBagConstraints.CENTER, 0, 0);
        bigButtonPanel.addComponent(systemSwatch, 2, row, 1, 1, 0, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);

        row++;
        bigButtonPanel.addComponent(modernButton, 0, row, 1, 1, 0, new Insets(tm, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);
        bigButtonPanel.addComponent(classicButton, 1, row, 1, 1, 0, new Insets(tm, 20, 0, 20), GridBagConstraints.CENTER, 0, 0);
        bigButtonPanel.addComponent(systemButton, 2, row, 1, 1, 0, new Insets(tm, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);

        row++;
        // The 10-pixel top inset on each later swatch row separates a new group from the button
        // row above it.
        bigButtonPanel.addComponent(grapeSwatch, 0, row, 1, 1, 0, new Insets(10, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);
        bigButtonPanel.addComponent(forestSwatch, 1, row, 1, 1, 0, new Insets(10, 20, 0, 20), GridBagConstraints.CENTER, 0, 0);
        bigButtonPanel.addComponent(tangerineSwatch, 2, row, 1, 1, 0, new Insets(10, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);
        row++;
        bigButtonPanel.addComponent(grapeButton, 0, row, 1, 1, 0, new Insets(tm, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);
        bigButtonPanel.addComponent(forestButton, 1, row, 1, 1, 0, new Insets(tm, 20, 0, 20), GridBagConstraints.CENTER, 0, 0);
        bigButtonPanel.addComponent(tangerineButton, 2, row, 1, 1, 0, new Insets(tm, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);

        row++;
        bigButtonPanel.addComponent(graphiteSwatch, 0, row, 1, 1, 0, new Insets(10, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);
        bigButtonPanel.addComponent(randomFadeSwatch, 1, row, 1, 1, 0, new Insets(10, 20, 0, 20), GridBagConstraints.CENTER, 0, 0);
        bigButtonPanel.addComponent(randomColorSwatch, 2, row, 1, 1, 0, new Insets(10, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);

        row++;
        bigButtonPanel.addComponent(graphiteButton, 0, row, 1, 1, 0, new Insets(tm, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);
        bigButtonPanel.addComponent(randomFadeButton, 1, row, 1, 1, 0, new Insets(tm, 20, 0, 20), GridBagConstraints.CENTER, 0, 0);
        bigButtonPanel.addComponent(randomColorButton, 2, row, 1, 1, 0, new Insets(tm, 0, 0, 0), GridBagConstraints.CENTER, 1, 0);

        addComponent(bigButtonPanel, 0, 0, 0, 1, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), GridBagConstraints.NORTH, 1, 1);

        // The note stays laid out even while hidden, so the panel's size does not change when the
        // note is shown or hidden.
        addComponent(restartNoteLabel, 0, 1, 0, 0, 0, new Insets(10, 10, 10, 10), GridBagConstraints.CENTER, 1, 0);
    }

    /**
     * Must run after buildComponents, since every listener is attached to a field created there.
     */
    public void addListeners() {
        modernButton.addActionListener(this);
        classicButton.addActionListener(this);
        systemButton.addActionListener(this);
        grapeButton.addActionListener(this);
        forestButton.addActionListener(this);
        tangerineButton.addActionListener(this);
        randomFadeButton.addActionListener(this);
        randomColorButton.addActionListener(this);
        graphiteButton.addActionListener(this);

        // doClick selects the button and fires its action listeners as a real click would, so a
        // swatch click goes through actionPerformed the same way a button click does.
        modernSwatch.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                modernButton.doClick();
            }
        });

        classicSwatch.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                classicButton.doClick();
            }
        });

        systemSwatch.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                systemButton.doClick();
            }
        });

        grapeSwatch.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                grapeButton.doClick();
            }
        });

        forestSwatch.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                forestButton.doClick();
            }
        });

        tangerineSwatch.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                tangerineButton.doClick();
            }
        });

        graphiteSwatch.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                graphiteButton.doClick();
            }
        });

        randomFadeSwatch.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                randomFadeButton.doClick();
            }
        });

        randomColorSwatch.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                randomColorButton.doClick();
            }
        });
    }

    /**
     * Maps the clicked button to its scheme id, then compares that id with the saved preference to
     * decide whether the restart note shows.
     */
    public void actionPerformed(ActionEvent ae) {
        // Fires before the new id is stored, so a listener that calls getSelectedScheme during
        // this event still reads the previous scheme.
        firePropertyChange("", null, null);
        Component source = (Component) ae.getSource();
        if (source == modernButton) {
            setSelectedScheme(1);
        } else if (source == classicButton) {
            setSelectedScheme(2);
        } else if (source == systemButton) {
            setSelectedScheme(3);
        } else if (source == grapeButton) {
            setSelectedScheme(4);
        } else if (source == forestButton) {
            setSelectedScheme(5);
        } else if (source == tangerineButton) {
            setSelectedScheme(6);
        } else if (source == randomFadeButton) {
            setSelectedScheme(7);
        } else if (source == randomColorButton) {
            setSelectedScheme(8);
        } else if (source == graphiteButton) {
            setSelectedScheme(9);
        }

        // The restart note is only visible while the selection differs from the saved scheme
        if (selectedScheme != prefs.getInt("designer.color.currentScheme", ZeroGColorSchemes.DEFAULT_SCHEME)) {
            // Example: with saved id 1, a click on grape stores 4, and since 4 differs from 1 the
            // note turns to the warning color; clicking modern again stores 1 and the note matches
            // the background once more.
            restartNoteLabel.setForeground(ZeroGDesignerColors.getWarningColor());
        } else {
            restartNoteLabel.setForeground(getBackground());
        }
    }

    /**
     * Syncs the button group with the saved preference when the panel opens; it changes no field
     * and triggers no action listener.
     */
    public void selectCurrentScheme() {
        switch (prefs.getInt("designer.color.currentScheme", ZeroGColorSchemes.DEFAULT_SCHEME)) {
            case 1:
                modernButton.setSelected(true);
                break;
            case 2:
                classicButton.setSelected(true);
                break;
            case 3:
                systemButton.setSelected(true);
                break;
            case 4:
                grapeButton.setSelected(true);
                break;
            case 5:
                forestButton.setSelected(true);
                break;
            case 6:
                tangerineButton.setSelected(true);
                break;
            case 9:
                graphiteButton.setSelected(true);
                break;
            case 7:
                randomFadeButton.setSelected(true);
                break;
            case 8:
                randomColorButton.setSelected(true);
                break;
            // Any saved id outside 1 to 9 shows modern as selected.
            default:
                modernButton.setSelected(true);
                break;
        }
        // Hide the restart note by drawing it in the background color
        restartNoteLabel.setForeground(getBackground());
    }

    /**
     * Builds a Random seeded with the given value, so the same seed always yields the same color.
     */
    public Color randomColorFromSeed(int seed) {
        Random random = new Random(seed);
        // nextInt() % 255 lies in -254..254, and adding 1 gives -253..255, so abs keeps each
        // channel within 0..255. For example, a remainder of -254 becomes -253 and then 253, and a
        // remainder of -1 becomes 0.
        int r = Math.abs(random.nextInt() % 255 + 1);
        int g = Math.abs(random.nextInt() % 255 + 1);
        int b = Math.abs(random.nextInt() % 255 + 1);

        return new Color(r, g, b);
    }

    /**
     * Returns four colors for one scheme id in a fixed order: base, lighter, background, lightest.
     * ZeroGColorSwatch receives them in this order.
     */
    public Color[] schemeColors(int baseColorId) {
        Color baseColor = ZeroGColorSchemes.baseColor(baseColorId);
        Color lighter = ZeroGColorSchemes.lighterColor(baseColorId);
        Color background = ZeroGColorSchemes.backgroundColor(baseColorId);
        Color lightest = ZeroGColorSchemes.lightestColor(baseColorId);

        return new Color[]{
                baseColor,
                lighter,
                background,
                lightest
        };
    }

    /**
     * Only stores the id; the buttons, the prefs and the restart note are left unchanged.
     */
    public void setSelectedScheme(int selectedScheme) {
        this.selectedScheme = selectedScheme;
    }

    public int getSelectedScheme() {
        return selectedScheme;
    }
}
