/*
 * Tests the demo window that Painter.main opens, and that add rejects objects whose draw method
 * has the wrong parameters. The shared helper paint renders a Painter into an offscreen image on
 * the event dispatch thread. GRAU is the colour expected wherever nothing is drawn.
 */
package pr1.easy.painter.v03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Testet den Start des Programms und das Zur&uuml;ckweisen falscher Objekte.
 */
public class PainterTest {

    /** der feste Hintergrund */
    public static final int GRAU = new Color(222, 222, 222).getRGB();

    /**
     * zeichnet den Painter auf dem Event-Dispatch-Thread in ein Bild
     * @param p der Painter
     * @return das Bild in der Gr&ouml;&szlig;e des Painters
     */
    public static BufferedImage paint(final Painter p) throws Exception {
        // The image takes the component's current size, so the Painter must already be laid out,
        // because BufferedImage rejects a width or height of zero.
        final BufferedImage bild = new BufferedImage(p.getWidth(),
                p.getHeight(), BufferedImage.TYPE_INT_RGB);
        final Graphics g = bild.createGraphics();
        // invokeAndWait blocks until painting has finished, so the image is complete before g is
        // disposed.
        SwingUtilities.invokeAndWait(() -> p.paint(g));
        g.dispose();
        return bild;
    }

    @Test
    public void mainZeigtDemo() throws Exception {
        Painter.main(new String[0]);
        JFrame fenster = null;
        // If several frames are showing, the last one found wins; if none is showing, fenster
        // stays null.
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing()) {
                fenster = (JFrame) f;
            }
        }
        try {
            assertEquals("Zeichenfl\u00e4che f\u00fcr Programmierung 1 (v03)",
                    fenster.getTitle());
            assertEquals(new Dimension(800, 600), fenster.getSize());
            // Component 0 of the content pane is cast to Painter, and the cast fails if it is
            // anything else.
            BufferedImage bild = paint(
                    (Painter) fenster.getContentPane().getComponent(0));
            // y-Achse nach oben, Ursprung bei (200, 500)
            assertEquals(Color.YELLOW.getRGB(), bild.getRGB(350, 200));
            assertEquals(Color.RED.getRGB(), bild.getRGB(300, 200));
            assertEquals(Color.BLUE.getRGB(), bild.getRGB(470, 150));
            assertEquals(GRAU, bild.getRGB(700, 500));
            // der Text steht auf dem Kopf unterhalb von (350, 400)
            boolean gruen = false;
            // Scans a 300 by 20 pixel strip for any green pixel, because the exact glyph pixels
            // depend on the font.
            for (int x = 350; x < 650; x++) {
                for (int y = 400; y < 420; y++) {
                    gruen |= bild.getRGB(x, y) == Color.GREEN.getRGB();
                }
            }
            assertTrue(gruen);
        } finally {
            fenster.dispose();
        }
    }

    @Test
    public void addWeistFalschesDrawZurueck() {
        final Painter p = new Painter();
        // A draw with an extra int parameter must be refused.
        assertThrows(IllegalArgumentException.class, () -> p.add(new Object() {
            public void draw(Graphics g, int i) {
            }
        }));
        // A draw with one parameter of the wrong type must also be refused.
        assertThrows(IllegalArgumentException.class, () -> p.add(new Object() {
            public void draw(String s) {
            }
        }));
    }
}
