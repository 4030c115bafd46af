// Stand-in for the browser's applet host: JDK 17 has no appletviewer. It does the host's part and
// no more: it makes the applet, hands it an AppletStub, shows it in a Frame and calls init and start.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub, AppletContext {
  private final URL base;

  private AppletViewer(URL base) {
    this.base = base;
  }

  // java AppletViewer CLASS WIDTH HEIGHT
  public static void main(String[] args) throws Exception {
    start(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]));
  }

  // Makes the applet, puts it in a Frame of width x height, calls init, shows it and calls start.
  public static Applet start(String name, int width, int height) throws Exception {
    Class<?> c = Class.forName(name);
    Applet applet = (Applet) c.getDeclaredConstructor().newInstance();
    // document base and code base: the folder the applet's class was loaded from
    applet.setStub(new AppletViewer(new URL(c.getResource(name + ".class"), ".")));
    Frame frame = new Frame(name);
    frame.add(applet);
    frame.setSize(width, height);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    applet.init();
    frame.setVisible(true);
    applet.start();
    return applet;
  }

  // AppletStub
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return base; }
  public URL getCodeBase() { return base; }
  public String getParameter(String name) { return null; }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int width, int height) { }

  // AppletContext: only getImage does anything
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public AudioClip getAudioClip(URL url) { return null; }
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
  public void showDocument(URL url) { }
  public void showDocument(URL url, String target) { }
  public void showStatus(String status) { }
  public void setStream(String key, InputStream stream) { }
  public InputStream getStream(String key) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
