/*
 * Shows and edits an iSeries LodrunSpec through a target release field and a multi-line script
 * area. setInstaller stores the Installer and loads its LodrunSpec through setObject, which fills
 * both controls. Later edits raise source change events, and handleSourceChange turns them into
 * property change events sent to the Installer's PropertyChangeManager. applyScriptChanges is a
 * separate step that parses the script area text back into the spec's script lines.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.designer.PropertyChangeManager;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.iseries.LodrunSpec;
import com.zerog.util.IAResourceBundle;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.ComponentStyler;
import unnamed.DesignerFonts;
import unnamed.GridBagPanel;
import unnamed.SourceChangeEvent;
import unnamed.SourceChangeListener;
import unnamed.StyledLabel;
import unnamed.StyledTextArea;
import unnamed.StyledTextField;

public class LodRunSourceCustomizer extends GridBagPanel implements Customizer, SourceChangeListener
{

    private StyledTextField targetReleaseField;

    private StyledTextArea scriptArea;

    private StyledLabel versionLabel;

    private StyledLabel sourceLabel;

    private Installer installer;

    private LodrunSpec lodrunSpec;

    public LodRunSourceCustomizer()
    {
        createComponents();
        layoutComponents();
        registerListeners();
        ComponentStyler.applyStyle(this);
    }

    /**
     * This must run before edits can propagate, since firePropertyChange drops every event while
     * installer is null.
     */
    public void setInstaller(Installer installer)
    {
        this.installer = installer;
        setObject(installer.getLodrunSpec());
    }

    private void createComponents()
    {
        setFont(DesignerFonts.PANEL_FONT);
        targetReleaseField = new StyledTextField();
        // The anonymous subclass clamps every reported size to at least 65 wide and 90 high, so a
        // computed width of 40 and height of 200 comes back as 65 by 200; preferred, minimum and
        // actual size all use the same floor.
        scriptArea = new StyledTextArea()
        {

            public Dimension getPreferredSize()
            {
                Dimension dimension = super.getPreferredSize();
                if (dimension != null && dimension.height < 90)
                    dimension.height = 90;
                if (dimension != null && dimension.width < 65)
                    dimension.width = 65;
                return dimension;
            }

            public Dimension getMinimumSize()
            {
                Dimension dimension = super.getMinimumSize();
                if (dimension != null && dimension.height < 90)
                    dimension.height = 90;
                if (dimension != null && dimension.width < 65)
                    dimension.width = 65;
                return (dimension);
            }

            public Dimension getSize()
            {
                Dimension dimension = super.getSize();
                if (dimension != null && dimension.height < 90)
                    dimension.height = 90;
                if (dimension != null && dimension.width < 65)
                    dimension.width = 65;
                return (dimension);
            }
        };

        scriptArea.setPreferredWidth(65);
        scriptArea.setSize(65, 90);
        versionLabel = new StyledLabel(IAResourceBundle
                .getValue("Designer.Customizer.LodrunSpecCustomizer.version"));

        sourceLabel = new StyledLabel(IAResourceBundle
                .getValue("Designer.Customizer.LodrunSpecCustomizer.source"));
    }

    private void layoutComponents()
    {
        // y advances only after the target release field, so the version label and field share the
        // first row and the source label and script area share the second; the vertical weight on
        // that row gives the script area the extra height.
        int y = 0;
        addComponent(versionLabel, 0, y, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.WEST, 0.0, 0.0);

        addComponent(targetReleaseField, 1, y++, 1, 1, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 0),
                GridBagConstraints.WEST, 1.0, 0.0);

        addComponent(sourceLabel, 0, y, 1, 1, 0, new Insets(10, 10, 0, 0), GridBagConstraints.NORTHWEST, 0.0,
                1.0);

        addComponent(scriptArea, 1, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, new Insets(
                10, 5, 0, 10), GridBagConstraints.NORTHWEST, 1.0, 1.0);
    }

    private void registerListeners()
    {
        targetReleaseField.addSourceChangeListener(this);
        scriptArea.addSourceChangeListener(this);
    }

    /**
     * Call this for typed script edits to reach the spec's script lines; handleSourceChange only
     * reports the text as a property change and does not parse it.
     */
    public void applyScriptChanges()
    {
        lodrunSpec.setScriptLines((String[]) null);
        lodrunSpec.setScriptLines(lodrunSpec
                .parseScript(scriptArea.getText()));
    }

    /**
     * The old value is always passed as null, so listeners receive only the new text; events from
     * any other source are ignored.
     */
    public void handleSourceChange(SourceChangeEvent event)
    {
        Component component = (Component) event.getSource();
        if (component == targetReleaseField)
            firePropertyChange(lodrunSpec, "targetRelease", null, targetReleaseField.getText());
        else if (component == scriptArea)
        {
            String s = scriptArea.getText();
            firePropertyChange(lodrunSpec, "script", null, s);
        }
    }

    public void addPropertyChangeListener(PropertyChangeListener propertychangelistener)
    {
    }

    public void removePropertyChangeListener(PropertyChangeListener propertychangelistener)
    {
    }

    public void setObject(Object obj)
    {
        lodrunSpec = (LodrunSpec) obj;
        // The area is emptied first because the line-based branch below appends to it rather than
        // replacing its text.
        scriptArea.setText("");
        if (lodrunSpec != null)
        {
            String s = ((LodrunSpec) lodrunSpec).getScript();
            String as[] = ((LodrunSpec) lodrunSpec).getScriptLines();
            // The target release comes from a static getter on LodrunSpec, not from this spec
            // instance.
            targetReleaseField.setText(LodrunSpec.getTargetRelease());
            // Without stored lines the raw script string is shown as is; with lines, each non-null
            // line is appended in order and no separator is added between them.
            if (as == null)
            {
                ((LodrunSpec) lodrunSpec).parseScript(s);
                scriptArea.setText(s);
            } else
            {
                // a line starting with a tag contributes only the tag itself
                for (int i = 0; i < as.length; i++)
                    if (as[i] != null)
                        if (as[i].indexOf('<') == 0 || as[i].indexOf('<') == 1)
                            scriptArea.append(as[i].substring(as[i].indexOf('<'), as[i]
                                    .indexOf('>') + 1));
                        else
                            scriptArea.append(as[i].substring(0, as[i].length()));

            }
        } else
        {
            targetReleaseField.setText("");
            scriptArea.setText("");
        }
    }

    /**
     * Events are dropped unless both a source object and an installer are present.
     */
    public void firePropertyChange(Object obj, String s, Object obj1, Object obj2)
    {
        if (obj != null && installer != null)
            ((PropertyChangeManager) installer.getPropertyChangeManager()).propertyChange(new PropertyChangeEvent(obj, s, obj1, obj2));
    }

}
