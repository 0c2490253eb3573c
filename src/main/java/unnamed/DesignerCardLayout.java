package unnamed;

import java.awt.CardLayout;

/** The card layout of the designer's panels that show one named card at a time. */
public class DesignerCardLayout extends CardLayout {
}
