package unnamed;

/** A wizard card (WizardPanel) under the name the project-information card uses. */
public class WizardStepPanel extends WizardPanel
{
}
