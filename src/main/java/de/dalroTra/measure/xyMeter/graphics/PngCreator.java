/*
 * Draws into an in-memory ARGB image and writes it out as PNG. create calls init, which allocates
 * the image and its single Graphics2D and paints it white. Callers draw through getGraphics and
 * then call save, which crops the insets, builds a file name and writes the file, falling back to
 * a save dialog. The target directory is a static field shared by all instances.
 */
package de.dalroTra.measure.xyMeter.graphics;

import de.dalroTra.core.measure.base.ImageCreator;
import de.dalroTra.core.util.Logger;
import de.dalroTra.file.FileChooser;
import de.dalroTra.util.DirectoryCreator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;

/**
 * Creates an image with a Graphics2D object to draw on.
 * The image can later be saved as PNG image.
 */
public class PngCreator implements ImageCreator {
	private BufferedImage image;
	private Graphics2D graphics;
	private Dimension size;

	public static PngCreator create(Dimension size) {
		PngCreator pngCreator=new PngCreator();
		pngCreator.init(size);
		return pngCreator;
	}

	@Override
	public void init(Dimension size){
		this.size=size;
		image = new BufferedImage(size.width, size.height,	 BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
		makeWhite();
	}

	private void makeWhite(){		
		Graphics2D g = getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, size.width, size.height);
	}

	@Override
	public Graphics2D getGraphics() {
		return graphics;
	}

	/**
	 * Computed once when the class loads; a directory picked in the fallback dialog replaces it
	 * for every later save.
	 */
	static String currentPngDir = DirectoryCreator.createDirectoryAndGetPath( "img" );

	@Override
	public void save(String filename, Insets insets){
		// Example: "Beam (t)|A|B" becomes "Beam(t)|A|B", then "Beam-|A|B", "Beam-A|B", "Beam-A-B",
		// and finally "beam-a-b.png".
		filename=filename.replace(" ", "");
		filename=filename.replace("(t)", "-");
		filename=filename.replace("(f)", "");
		filename=filename.replaceFirst("[|]", "");
		filename=filename.replace("|", "-");
		filename=filename.toLowerCase();
		filename=filename+".png";
		String fileNamePath=currentPngDir+filename;
		// Crops the window's insets (title bar and borders). This runs outside the try.
		BufferedImage subimage = image.getSubimage(insets.left, insets.top,
				size.width-insets.left-insets.right, size.height-insets.top-insets.bottom);
        try {
			File outputfile = new File(fileNamePath);
			ImageIO.write(subimage, "png", outputfile);
			Logger.info("Saved "+fileNamePath);
		} catch (IOException e) {
			System.err.println("Could not save "+fileNamePath);
		} catch (Exception e) {
			// Exceptions other than IOException from the first write lead to the dialog. The
			// chosen directory, with a separator appended, becomes the default for later saves.
			try {
				JFileChooser chooser=
					FileChooser.savePng(filename);
				currentPngDir=chooser.getCurrentDirectory().toString()+File.separator;
				File outputfile = chooser.getSelectedFile();
		        ImageIO.write(subimage, "png", outputfile);
			} catch (IOException e2) {
				System.err.println("Could not save "+fileNamePath);
			} catch (Exception e2) {
				System.err.println("Could not save "+fileNamePath);
			}			
		}
	}

}
