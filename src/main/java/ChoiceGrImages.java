/*
 * Shows a form holding a single-choice list of three color labels with matching PNG images; View
 * prints each entry's selection state to standard output, and Exit ends the MIDlet. The
 * constructor builds the form and makes the MIDlet its command listener, and startApp puts it on
 * screen.
 */
import java.io.IOException;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class ChoiceGrImages extends MIDlet implements CommandListener
{
  private Display   display = Display.getDisplay(this);
  private Form      fmMain;
  private Command   cmExit = new Command( "Exit",Command.EXIT, 1 ),
                    cmView = new Command( "cmView", Command.SCREEN, 2 );
  private ChoiceGroup cgPref;

  public ChoiceGrImages()
  {
    // If any PNG fails to read, the choice group is created without images.
    Image[] images = null;
    try
    {
      images =  new Image[] {
        Image.createImage("/redcircle.png"),
        Image.createImage("/greencircle.png"),
        Image.createImage("/bluecircle.png")
      };
    }
    catch ( IOException e )
    {
      System.err.println( "Unable to locate or read .png file" );
    }

    String[] items =  new String[] {
      "Red Circle",
      "Green Circle",
      "Blue Circle",
    };
    
    // EXCLUSIVE allows one selection at a time; when loaded, images pair with items by index, so
    // both arrays must keep the same order.
    cgPref = new ChoiceGroup( "Select Color:",Choice.EXCLUSIVE,items,images );
  
    fmMain = new Form( " " );
    fmMain.addCommand( cmExit );
    fmMain.addCommand( cmView );
    fmMain.append( cgPref );
    fmMain.setCommandListener( this );
  }
  
  public void startApp()
  {
    display.setCurrent( fmMain );
  }
  
  public void pauseApp()
  {
  }

  public void destroyApp(boolean unconditional)
  {
  }
  
  public void commandAction( Command c, Displayable s )
  {
    if ( c == cmView )
    {
      // Sized to the group so getSelectedFlags fills one entry per item; under EXCLUSIVE at most
      // one is true.
      boolean[] flags = new boolean[ cgPref.size() ];
      
      cgPref.getSelectedFlags( flags );
      
      for ( int i = 0; i < cgPref.size(); i++ )
      {
       System.out.println( cgPref.getString( i ) + ( flags[ i ] ? ": selected" : ": not selected" ) );
      }
    }
    
    else if ( c == cmExit )
    {
      // destroyApp does nothing here, so notifyDestroyed is what actually ends the MIDlet.
      destroyApp( false );
      notifyDestroyed();
    }
  }
}
