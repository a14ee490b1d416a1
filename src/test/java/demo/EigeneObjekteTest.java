/*
 * Checks that a Painter used from another package accepts an anonymous object with a public
 * draw(Graphics) method and paints it in its shown window. The test adds the object, shows the
 * drawing, renders it with PainterTest.paint, samples three pixels and disposes the window
 * whatever the outcome.
 */
package demo;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

import pr1.easy.painter.v03.Painter;
import pr1.easy.painter.v03.PainterTest;

/**
 * Testet eigene Objekte eines Aufrufers aus einem anderen Paket.
 */
public class EigeneObjekteTest {

    @Test
    public void zeichnetAnonymesObjekt() throws Exception {
        Painter p = new Painter();
        p.add(new Object() {
            public void draw(Graphics g) {
                g.setColor(Color.MAGENTA);
                g.fillRect(0, 0, 50, 20);
            }
        });
        p.setBackground(Color.BLACK);
        p.showDrawing();
        try {
            BufferedImage bild = PainterTest.paint(p);
            // (25, 10) liegt oberhalb des Ursprungs (200, 500)
            assertEquals(Color.MAGENTA.getRGB(), bild.getRGB(225, 490));
            // (225, 510) lies below the origin and (100, 100) far from it, so both must show the
            // fixed grey, even though the background was set to black.
            assertEquals(PainterTest.GRAU, bild.getRGB(225, 510));
            assertEquals(PainterTest.GRAU, bild.getRGB(100, 100));
        } finally {
            // The window opened by showDrawing is closed even when an assertion fails.
            SwingUtilities.getWindowAncestor(p).dispose();
        }
    }
}
