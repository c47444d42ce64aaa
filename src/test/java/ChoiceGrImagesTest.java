/*
 * Runs the ChoiceGrImages MIDlet in a headless emulator and checks its colour choice group and its
 * view and exit commands. The tests share one midlet and form set up once by start, and run in
 * name order: job3 ends the midlet last. command fires a command field by reflection and captures
 * what it prints.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

@FixMethodOrder( MethodSorters.NAME_ASCENDING )
public class ChoiceGrImagesTest
{
  private static MIDlet midlet;
  private static Form form;

  @BeforeClass
  public static void start() throws Exception
  {
    Headless.main( new String[] { "ChoiceGrImages" } );
    midlet = MIDletBridge.getCurrentMIDlet();
    // Polls up to 100 times at 50 ms, about five seconds; form stays null if no screen appears.
    for ( int i = 0; i < 100 && form == null; i++ )
    {
      Thread.sleep( 50 );
      form = (Form) Display.getDisplay( midlet ).getCurrent();
    }
  }

  private static String command( String name ) throws Exception
  {
    // getDeclaredField finds only fields declared in the midlet's own class, not inherited ones.
    Field field = midlet.getClass().getDeclaredField( name );
    field.setAccessible( true );
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut( new PrintStream( printed, true ) );
    ( (CommandListener) midlet ).commandAction( (Command) field.get( midlet ), form );
    System.setOut( out );
    // The host's System.out follows each line with a tab-indented line naming its caller.
    return printed.toString().replaceAll( "(?m)^\t.*\n", "" );
  }

  @Test
  public void job1StartShowsColoursWithImages()
  {
    ChoiceGroup group = (ChoiceGroup) form.get( 0 );
    assertEquals( "Select Color:", group.getLabel() );
    String[] colours = { "Red Circle", "Green Circle", "Blue Circle" };
    assertEquals( colours.length, group.size() );
    for ( int i = 0; i < colours.length; i++ )
    {
      assertEquals( colours[ i ], group.getString( i ) );
      assertNotNull( group.getImage( i ) );
    }
  }

  @Test
  public void job2ViewPrintsSelection() throws Exception
  {
    ( (ChoiceGroup) form.get( 0 ) ).setSelectedIndex( 1, true );
    // Expects one line per item, in group order, with index 1 shown as selected.
    assertEquals( "Red Circle: not selected\nGreen Circle: selected\nBlue Circle: not selected\n",
        command( "cmView" ) );
  }

  @Test
  public void job3ExitEndsMidlet() throws Exception
  {
    command( "cmExit" );
    // Exit counts as done once the bridge reports some other current midlet, or none.
    assertNotSame( midlet, MIDletBridge.getCurrentMIDlet() );
  }
}
