/*
 * Builds an about dialog that shows a logo, several text labels and a build version, placed
 * relative to the parent window and made visible from the constructor. The version comes from the
 * Build-Version main attribute of a manifest on the class path, and a second manifest path is
 * tried when the first gives no value. The logo is loaded before layout so that the image panel
 * can size itself from the image's dimensions. The OK button hides and disposes the dialog.
 */
package de.dalroTra.core.window;

import de.dalroTra.core.window.main.MainWindow;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class AboutDialog extends Window implements ActionListener {
    private static final long serialVersionUID = 1L;

    public AboutDialog(MainWindow parent) {
        super(parent, "About dalroTra");

        // getVersionFromManifest returns null when the resource is missing, the attribute is
        // absent or reading fails, which triggers the second path; if both fail, the label reads
        // "Version: null".
        String version = getVersionFromManifest("META-INF/MANIFEST.MF");
        if (version==null){
        	version = getVersionFromManifest("target/MANIFEST.MF");
        }


        Image image = getToolkit().getImage(getClass().getClassLoader().getResource("img/logos/dalroTra48.png"));
        // Waiting on the tracker lets getWidth and getHeight in ImagePanel return the loaded size;
        // while an image is still loading they return -1.
        MediaTracker mt = new MediaTracker(this);
        mt.addImage(image, 0);
        try {
            mt.waitForAll();
        } catch (InterruptedException e) {
            // ignored.
        }
        Point parloc = parent.getLocation();
        // Places the dialog 200 pixels right of and 150 pixels below the parent's top-left corner.
        setLocation(parloc.x + 200, parloc.y + 150);
        setLayout(new FlowLayout());

        Panel p = new Panel();
        p.setLayout(new BorderLayout(10, 10));

        Panel pImage = new Panel();
        ImagePanel imagePanel = new ImagePanel(image);
        pImage.add(imagePanel);
        p.add("West", pImage);

        Panel pLabel = new Panel();
        pLabel.setLayout(new GridLayout(4, 1));
        Label label1 = new Label("dalroTra - Communications System Simulation");
        pLabel.add(label1);
        Label label2 = new Label("http://www.lab-sim.example");
        pLabel.add(label2);
        Label label3 = new Label("Alex Example");
        pLabel.add(label3);
        Label versionLabel = new Label("Version: " + version);
        pLabel.add(versionLabel);
        p.add("Center", pLabel);

        Panel pButton = new Panel();
        Button okButton = new Button("OK");
        okButton.addActionListener(this);
        pButton.add(okButton);
        p.add("South", pButton);

        add(p);
        pack();
        setVisible(true);
    }

    private class ImagePanel extends Panel {
        private static final long serialVersionUID = 1L;
        private Image image;

        /**
         * The preferred size equals the image's pixel size, which the constructor's tracker wait
         * has already made available.
         */
        public ImagePanel(Image image) {
            super();

            this.image = image;
            setPreferredSize(new Dimension(image.getWidth(AboutDialog.this),
                              image.getHeight(AboutDialog.this)));
        }

        public void paint(Graphics g) {
            if (image != null) {
                g.drawImage(image, 0, 0, this);
            }
        }

    }

    public void actionPerformed(ActionEvent ae) {
        setVisible(false);
        dispose();
    }

	/**
	 * Loads the manifest as a class-path resource and returns null when the resource is missing,
	 * when Build-Version is absent, or on any exception, whose stack trace is printed; the stream
	 * is closed in finally whichever way parsing ends.
	 */
	private String  getVersionFromManifest(String pathToManifest) {
		try {
			URL url = getClass().getClassLoader().getResource(pathToManifest);

			if (url==null)
				return null;
			
			InputStream is = url.openStream();
			if (is!=null) {
				try {
				Manifest manifest = new Manifest(is);

				Attributes mainAttribs = manifest.getMainAttributes();
				String version = mainAttribs.getValue("Build-Version");
				if (version == null)
					return null;
				else
					return version;
				} finally {
					is.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


}
