package pr1.easy.painter.v03;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DebugGraphics;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Stellt ein JFrame, mit der M&ouml;glichkeit etwas zeichnen zu lassen bereit.
 * Es kann jedes Objekt mit der Methode <code>draw(Graphics g)</code>
 * hinzugef&uuml;gt werden; diese Methode wird bei jedem Neuzeichnen aufgerufen.
 * Aber denken Sie daran: Wenn sie etwas sehen wollen, m&uuml;ssen Sie da was
 * malen.
 * <em>v03: draw(Graphics)</em>
 */
public class Painter extends JPanel {

    /** Oberklasse von DebugGraphics, also Graphics: Parametertyp von draw */
    protected Class grahicsClass = new DebugGraphics().getClass().getSuperclass();
    /**
     * die zu zeichnenden Objekte jeweils mit ihrer draw-Methode
     */
    protected List<Pair> drawables = new ArrayList<Pair>();

    /**
     * startet das Testprogramm
     * @param args brauch ich nicht...
     */
    public static void main(String[] args) {
        Painter.test();
    }

    /**
     * Generiert ein Painter-Objekt und
     * bringt etwas zum Malen
     */
    protected static void test() {
        Painter p = new Painter();
        // Hier starten
        p.add(new Object() {

            // um es lustig zu machen, erstmal so nen Text
            public void draw(Graphics g) {
                g.setColor(Color.GREEN);
                g.drawString("LUSTIG: Text steht jetzt auf dem Kopf", 150, 100);
                g.setColor(Color.YELLOW);
                // Oval ausfüllen
                g.fillOval(100, 200, 100, 200);
                BasicStroke dicker = new BasicStroke(5);
                ((Graphics2D) g).setStroke(dicker);
                g.setColor(Color.RED);
                // Oval zeichnen
                g.drawOval(100, 200, 100, 200);
                g.setColor(Color.BLUE);
                // ein Rechteck
                g.fillRect(200, 300, 144, 100);
            }
        });
        p.showDrawing();
    }

    /**
     * Standardkonstruktor, setzt den Hintergrund
     */
    public Painter() {
        // eine mit Verlaub unschöne Farbe für den Hintergrund
        setBackground(new Color(64, 64, 128));
    }

    /**
     * Always uses the fixed grey and ignores the argument, so the color from the constructor never
     * shows; final keeps subclasses from changing this.
     */
    @Override
    public final void setBackground(Color bg) {
        // um zu verhindern, dass irgendjemand den Hintergrund ändert ...
        super.setBackground(new Color(222, 222, 222));
    }

    public void showDrawing() {
        createFrame(this, "Zeichenfl\u00e4che f\u00fcr Programmierung 1 (v03)");
    }

    /**
     * erzeugt ein JFrame =Fenster, mit Titelzeile
     * @param	title Titel des JFrames
     */
    protected JFrame createFrame(JComponent component,
            String title) {
        JFrame zeichenflaeche = new JFrame(title);
        zeichenflaeche.setTitle(title);
        zeichenflaeche.setDefaultCloseOperation(
                JFrame.EXIT_ON_CLOSE);
        zeichenflaeche.setSize(800, 600);
        zeichenflaeche.getContentPane().add(component);
        zeichenflaeche.setVisible(true);
        return zeichenflaeche;
    }

    @Override
    public void paintComponent(Graphics graphics) {
        // Must run before the transform so the background is filled over the whole panel.
        super.paintComponent(graphics);
        Graphics2D gd = (Graphics2D) graphics;
        // y-Achse umdrehen und Ursprung verschieben
        gd.scale(1, -1);
        gd.translate(200, -500);
        for (Pair p : drawables) {
            try {
                // Every drawable gets this same transformed Graphics, so color or stroke set by
                // one is still set for the next in this repaint.
                p.method.invoke(p.o, graphics);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public void add(Object o) {
        // Only public methods are seen; an object without a public draw is silently not added.
        Method[] m = o.getClass().getMethods();
        for (Method c : m) {
            if ("draw".equals(c.getName())) {
                Class[] params = c.getParameterTypes();
                if (params.length != 1) {
                    throw new IllegalArgumentException("das als Parameter "
                            + "\u00fcbergebene Objekt kann nicht gezeichnet "
                            + "werden");
                }
                // Accepts Graphics or a subclass such as Graphics2D as parameter, but not Object.
                if (!grahicsClass.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("das als Parameter "
                            + "\u00fcbergebene Objekt kann nicht gezeichnet "
                            + "werden");
                } else {
                    // Needed when the declaring class is not public, as with the anonymous class
                    // in test.
                    c.setAccessible(true);
                    // Adding the same object twice makes it draw twice.
                    drawables.add(new Pair(o, c));
                    return;
                }
            }
        }
    }

    /**
     * Klasse zum Speichern von Objekt und Methode
     */
    protected class Pair {

        public Object o;
        public Method method;

        /**
         * Konstruktor von lustiger Hand
         * @param o1    Objekt, auf dem <em>m1</em> aufgerufen werden wird
         * @param m1    Methode die aufgerufen werden wird auf <em>o1</em>
         */
        public Pair(Object o1, Method m1) {
            o = o1;
            method = m1;
        }
    }
}
