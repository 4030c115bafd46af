/*
 * Helpers that stand in for user input: each one builds the AWT event that a real press, click or
 * selection would raise and hands it straight to the listeners on the component, so no event is
 * posted to the queue. Tests wrap their steps in onEventThread, which runs them on the event
 * thread and rethrows their failure in the test's own thread. shown and button find the windows
 * and buttons the applets opened, and privateInt reads a private int by reflection.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Field;
import org.junit.After;

/**
 * Drives the applets as a user would: it calls the listeners the code registered, on the event
 * thread, and closes every window a test opened.
 */
public abstract class AppletTestSupport {
  /**
   * Like Runnable but allowed to throw checked exceptions, so reflective reads and assertions can
   * run inside onEventThread.
   */
  public interface Step {
    void run() throws Exception;
  }

  @After
  public void closeWindows() throws Exception {
    onEventThread(() -> {
      for (Frame f : Frame.getFrames()) f.dispose();
    });
  }

  static void onEventThread(Step step) throws Exception {
    // A one-element array because the lambda cannot assign to a local; it carries the failure from
    // the event thread back to the caller.
    Throwable[] thrown = new Throwable[1];
    EventQueue.invokeAndWait(() -> {
      try {
        step.run();
      } catch (Throwable e) {
        thrown[0] = e;
      }
    });
    // Errors, including JUnit's AssertionError, are rethrown unchanged, so the test fails with the
    // original message.
    if (thrown[0] instanceof Error) throw (Error) thrown[0];
    if (thrown[0] != null) throw (Exception) thrown[0];
  }

  /** The shown window of that class, or null. */
  static <T extends Frame> T shown(Class<T> type) {
    // getFrames also lists hidden and disposed frames, so isVisible narrows the search to windows
    // on screen; the first match in getFrames order is returned.
    for (Frame f : Frame.getFrames()) {
      if (type.isInstance(f) && f.isVisible()) return type.cast(f);
    }
    return null;
  }

  static Button button(Container c, String label) {
    // Depth-first search through nested containers, returning the first button whose label
    // matches.
    for (Component k : c.getComponents()) {
      if (k instanceof Button && ((Button) k).getLabel().equals(label)) return (Button) k;
      if (k instanceof Container) {
        Button b = button((Container) k, label);
        if (b != null) return b;
      }
    }
    return null;
  }

  static void press(Button b) {
    // The action command is the label, which is what a Button whose command was never set reports.
    ActionEvent e = new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel());
    for (ActionListener l : b.getActionListeners()) l.actionPerformed(e);
  }

  static void click(Component c, int x, int y) {
    // Time and modifiers are 0, click count 1, not a popup trigger; x and y are in c's own
    // coordinates.
    MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false);
    for (MouseListener l : c.getMouseListeners()) l.mouseClicked(e);
  }

  static void click(Button b) {
    // Calls only mouseClicked listeners, not the button's action listeners.
    click(b, 1, 1);
  }

  static void choose(Choice c, int index) {
    // Choice.select fires no ItemEvent, so changed delivers one that carries the newly selected
    // item.
    c.select(index);
    changed(c, c.getSelectedItem());
  }

  static void tick(Checkbox b) {
    // setState fires no ItemEvent either; the event is sent even when the box was already ticked,
    // so repeated picks of the same box each reach the listeners.
    b.setState(true);
    changed(b, b.getLabel());
  }

  private static void changed(Component c, String item) {
    ItemEvent e = new ItemEvent((ItemSelectable) c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED);
    for (ItemListener l : c.getListeners(ItemListener.class)) l.itemStateChanged(e);
  }

  /** A field the window keeps to itself, such as its error flag or move count. */
  static int privateInt(Object o, String name) throws Exception {
    // getDeclaredField searches only the object's own class, so a field declared in a superclass
    // or a wrong name throws NoSuchFieldException.
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.getInt(o);
  }
}
