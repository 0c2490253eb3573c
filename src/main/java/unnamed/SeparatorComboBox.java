/*
 * A non-editable combo box of strings in which any item that both starts and ends with six dashes
 * acts as a separator heading. A separator is drawn as a label between embossed lines, and
 * choosing it moves the selection back to the last real item. The constructors fill the model
 * through rebuildModel, which also installs the renderer and registers the box as its own action
 * listener. Item listeners are called from actionPerformed rather than through JComboBox's item
 * events. setItems replaces the contents while action events are held back.
 */
package unnamed;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;

public class SeparatorComboBox extends JComboBox implements DesignerComponent, ParentFontAware, ActionListener {

    /**
     * Listeners from addItemListener are chained here instead of being registered with JComboBox,
     * so only actionPerformed notifies them, with a SELECTED event whose item is the combo box
     * itself.
     */
    public ItemListener itemListener = null; // set using addItemListener
    /**
     * Created by rebuildModel and kept; setItems empties and refills this same instance.
     */
    public DefaultComboBoxModel model;
    public Vector<String> items;
    /**
     * rebuildModel appends the Vector's entries first, then this array's.
     */
    public Object[] itemArray;
    /**
     * Starts at 0, so picking a separator before any real choice selects the first item.
     */
    public int lastIndex = 0; // set in actionPerformed and setLastIndex, restored when a separator is picked
    public boolean suppressEvents = false; // set while setItems rebuilds the model
    /**
     * Set by setFont; while false, refreshFont copies the parent's font.
     */
    private boolean fontSet = false;

    public SeparatorComboBox() {
        super();
        rebuildModel();
    }

    // ------------------------------------------------------------------------

    public SeparatorComboBox(Object[] items) {
        super();
        // The array is stored as given and must be set before rebuildModel reads it.
        this.itemArray = items;
        rebuildModel();
    }

    // ------------------------------------------------------------------------

    public SeparatorComboBox( Vector<String> values ) {
        super();
        items = values;
        rebuildModel();
    }

    // ------------------------------------------------------------------------

    public void fireActionEvent() {
        // JComboBox routes its action events through this method, so returning early keeps
        // actionPerformed and any outside action listeners silent while setItems refills the
        // model.
        if ( !suppressEvents ) {
            super.fireActionEvent();
        }
    }

    // ------------------------------------------------------------------------

    public void actionPerformed( ActionEvent evt ) {
        // Example: with items A, '------ Files ------', B and B chosen, lastIndex is 2; picking
        // the separator selects index 2 again.
        if ( isSeparator( getSelectedText() ) ) {
            setSelectedIndex( lastIndex );
        } else {
            lastIndex = getSelectedIndex();
            // Every action event on a non-separator item reaches the item listeners as a synthetic
            // SELECTED event.
            if ( itemListener != null ) {
                itemListener.itemStateChanged( new ItemEvent( this, ItemEvent.ITEM_STATE_CHANGED, this, ItemEvent.SELECTED ) );
            }
        }
    }

    // ------------------------------------------------------------------------

    public void addItemListener( ItemListener listener ) {
        // AWTEventMulticaster.add returns the other argument when one is null, so the first
        // listener is stored as is and later ones are chained.
        itemListener = AWTEventMulticaster.add( itemListener, listener );
    }

    // ------------------------------------------------------------------------

    public boolean isSeparator( String text ) {
        // True only for non-null text that starts and ends with six dashes; a string of exactly
        // six dashes also counts.
        return !( text == null || !text.startsWith( "------" ) || !text.endsWith( "------" ) );
    }

    // ------------------------------------------------------------------------

    public synchronized void setItems( Vector<String> vector ) {
        // Only action events are held back; the model's list data events still go out. The Vector
        // must be non-null, and lastIndex is left as it was, so it may point at a different item
        // afterwards.
        suppressEvents = true; // disable updates during reconstruction
        model.removeAllElements();
        for ( int i = 0; i < vector.size(); ++i ) {
            model.addElement( vector.elementAt( i ) );
        }
        suppressEvents = false;
    }

    // ------------------------------------------------------------------------

    public void selectItem( String text ) { // search by name
        // Matching uses equals on the model's items; because the box is not editable, text that
        // isn't in the list leaves the selection unchanged.
        super.setSelectedItem( text );
    }

    // ------------------------------------------------------------------------

    public void setSelectedIndex( int idx ) {
        super.setSelectedIndex( idx );
    }

    // ------------------------------------------------------------------------

    public void removeItemNamed( String text ) {
        // Removes the first item equal to text.
        super.removeItem( text );
    }

    // ------------------------------------------------------------------------

    public void setLastIndex(int idx) {
        lastIndex = idx;
    }

    // ------------------------------------------------------------------------

    public void addSeparator( String text ) {
        // Example: 'Recent' becomes '------ Recent ------', which isSeparator accepts and
        // SeparatorRenderer.setText cuts back to 'Recent' by dropping seven characters at each
        // end.
        addItem( "------ " + text + " " + "------" );
    }

    // ------------------------------------------------------------------------

    public void addItem( String object ) {
        super.addItem( object );
    }

    // ------------------------------------------------------------------------

    public String getItem( int idx ) {
        // Items must be Strings for this cast; an index outside the list gives null through
        // getItemAt.
        String text = ( String ) getItemAt( idx );
        if ( text != null ) {
            text = text.toString();
        }
        return text;
    }

    // ------------------------------------------------------------------------

    public String getSelectedText() {
        // No selection and a non-String selection both give null, which isSeparator treats as a
        // normal item.
        Object object = getSelectedItem();
        if ( !( object instanceof String ) ) {
            return null;
        } else {
            return ( String ) object;
        }
    }

    // ------------------------------------------------------------------------

    public void rebuildModel() {
        // Each call appends the Vector and array entries to the kept model and registers this box
        // as an action listener again, so it runs once per instance, from the constructors.
        if ( model == null ) {
            model = new DefaultComboBoxModel<String>();
        }
        if ( items != null ) {
            for ( int i = 0; i < items.size(); ++i ) {
                model.addElement( items.elementAt( i ) );
            }
        }
        if ( itemArray != null ) {
            for ( int i = 0; i < itemArray.length; ++i ) {
                model.addElement( itemArray[i] );
            }
        }
        setModel( model );
        setEditable( false );
        if ( DesignerUtil.transparentComboBoxes || DesignerUtil.isMac ) {
            setOpaque( false );
        }
        setRenderer( new ItemRenderer() );
        // Registering itself sends every selection change through actionPerformed, where
        // separators are handled.
        addActionListener( this );
    }

    // ------------------------------------------------------------------------
    // component wide methods
    // ------------------------------------------------------------------------

    public void setFont( Font font ) {
        fontSet = true;
        super.setFont( font );
    }

    // ------------------------------------------------------------------------

    public void refreshFont() {
        if ( !fontSet ) {
            // getParent() must be non-null here. The font goes through super.setFont, so fontSet
            // stays false and later calls keep following the parent.
            super.setFont( getParent().getFont() );
        }
    }

    // ------------------------------------------------------------------------

    public void setBackground( Color color ) {
        // A null color makes the box opaque, and any other color makes it transparent.
        setOpaque( color == null );
        super.setBackground( color );
    }

    // ------------------------------------------------------------------------
    // inner classes
    // ------------------------------------------------------------------------

    class ItemRenderer extends DefaultListCellRenderer {

        public SeparatorRenderer separatorLabel = new SeparatorRenderer(); // rendering engine
        /**
         * The last non-separator cell's selection state, used by paintComponent's right-to-left
         * branch.
         */
        private boolean selected = false;
        private final SeparatorComboBox outer = SeparatorComboBox.this;

        public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus ) {
            // A null value becomes an empty string, which isSeparator rejects, so it renders as a
            // normal cell.
            String text = value == null ? "" : value.toString();
            if ( outer.isSeparator( text ) ) {
                // A fresh renderer is built for each separator cell. Its font is set before its
                // text, so setText measures the label with the list's font.
                SeparatorRenderer separatorLabel = outer.new SeparatorRenderer();
                separatorLabel.setFont( list.getFont() );
                separatorLabel.setText( text );
                return separatorLabel;
            } else {
                selected = isSelected;
                return super.getListCellRendererComponent( list, value, index, isSelected, cellHasFocus );
            }
        }

        // ------------------------------------------------------------------------

        public void paintComponent( Graphics g ) {
            // Only right-to-left text wider than the cell is drawn by hand, right-aligned so that
            // its end shows and its start is clipped. Example: with a cell 100 wide and text 140
            // wide, the text is drawn at x = -40, with the font height as the baseline.
            int stringWidth = SwingUtilities.computeStringWidth( g.getFontMetrics(), getText() );
            if ( getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT && stringWidth > getWidth() ) {
                int height = g.getFontMetrics().getHeight();
                Color color = g.getColor();
                if ( selected ) {
                    g.setColor( getBackground() );
                    g.fillRect( 0, 0, getWidth(), getHeight() );
                                // need to clear the background
                    g.setColor( color );
                }
                g.drawString( getText(), getBounds().width - stringWidth, height );
            } else {
                super.paintComponent( g );
            }
        }

        // ------------------------------------------------------------------------

        public Dimension getPreferredSize() {
            Dimension dimension = super.getPreferredSize();
            int stringWidth = SwingUtilities.computeStringWidth( getFontMetrics( getFont() ), getText() );
            // In the same right-to-left overflow case the width minus itself gives a preferred
            // width of 0; otherwise the default size is returned.
            if ( getComponentOrientation() == ComponentOrientation.RIGHT_TO_LEFT && stringWidth > getWidth() ) {
                dimension.width -= dimension.width;
            }
            return dimension;
        }
    }

    // ------------------------------------------------------------------------

    /**
     * Cell renderer to display separators: the label is drawn between
     * embossed horizontal lines, each made of a dark and a light line.
     */
    class SeparatorRenderer extends DefaultListCellRenderer {
        public int ascent = 10; // from getAscent()
        public int textWidth = 0; // width of text
        public String label = ""; // text label
        public FontMetrics metrics = null;

        // ------------------------------------------------------------------------

        public void setText( String text ) {
            // Empty text or exactly six dashes gives an empty label, and a single space is passed
            // to the superclass as the text.
            if ( text == null || text.equals( "" ) || "------".equals( text ) ) {
                text = " ";
                label = "";
            } else {
                label = text.substring( 7, text.length() - 7 ); // strip the leading and trailing decoration
            }
            updateMetrics();
            // The full decorated text still goes to the superclass, but paintComponent draws only
            // label.
            super.setText( text );
        }

        // ------------------------------------------------------------------------

        public void setFont( Font font ) {
            super.setFont( font );
            // Metrics follow each font change, so the next updateMetrics measures with the new
            // font.
            metrics = Toolkit.getDefaultToolkit().getFontMetrics( font );
        }

        // ------------------------------------------------------------------------

        private void updateMetrics() {
            // With no metrics, it falls back to the current font's metrics; with no font at all,
            // ascent stays 10 and textWidth stays 0.
            if ( metrics == null && getFont() != null ) {
                metrics = Toolkit.getDefaultToolkit().getFontMetrics( getFont() );
            }
            if ( metrics != null ) {
                textWidth = metrics.stringWidth( label );
                ascent = metrics.getAscent();
            }
        }

        // ------------------------------------------------------------------------

        public Dimension getPreferredSize() {
            updateMetrics();
            // Example: a label 40 pixels wide with ascent 12 asks for 66 by 16.
            return new Dimension( textWidth + 26, ascent + 4 );
        }

        /**
         * Minimum and maximum equal the preferred size, so layouts keep the separator at its
         * measured size.
         */
        public Dimension getMinimumSize() {
            return getPreferredSize();
        }

        public Dimension getMaximumSize() {
            return getPreferredSize();
        }

        // ------------------------------------------------------------------------

        public void paintComponent( Graphics g ) {
            updateMetrics();

            // A labelled divider starts at textWidth + 15, one pixel past the end of the text
            // drawn at x 14. With no label it starts at 10, where the lead-in line ends.
            int divx0 = textWidth == 0 ? 10 : textWidth + 15; // start of divider x
            int width = getSize().width; // divider's width
            int y = ascent + 1;

            // Example: ascent 12 gives baseline 13, the dark line at 7 and the light line at 8.
            int y0 = y/2 + 1; // darker one on top
            int y1 = y0 + 1; // a one pixel 'embossed' look

            g.setFont( getFont() );

            // Both colors come from the renderer's own background.
            Color darker = getBackground().darker().darker();
            Color brighter = getBackground().brighter();

            g.setColor( darker );
            g.drawLine( 0, y0, 10, y0 );

            g.setColor( brighter );
            g.drawLine( 0, y1, 10, y1 );

            // The label is drawn twice, with the light copy one pixel right of and below the dark
            // one, which gives an engraved look.
            g.setColor( brighter );
            g.drawString( label, 14, y );

            g.setColor( darker );
            g.drawString( label, 13, y - 1 );

            g.setColor( darker );
            g.drawLine( divx0, y0, width, y0 ); // divider

            g.setColor( brighter );
            g.drawLine( divx0, y1, width, y1 ); // divider
        }
    }

}
