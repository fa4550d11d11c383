/*
 * Replays a recorded samples file as a stream of complex signal blocks and offers actions that
 * launch the external receive and transmit tools. The whole file is loaded into a little-endian
 * buffer, and the decoder for the model's sample type reads it block by block. When the buffer
 * runs out the file is loaded again, so playback loops. Failed loads fall back to the previous
 * file name or to a file chooser.
 */
package de.dalroTra.system.source.complex.usrp.file;

import de.dalroTra.RunWiring;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.file.FileChooser;
import de.dalroTra.property.system.ActionProperty;
import de.dalroTra.signal.byte2Signal.Byte2Signal;
import de.dalroTra.signal.byte2Signal.SampleTypeComplex;
import de.dalroTra.system.source.complex.usrp.udp.UsrpSource;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileSignalSource extends UsrpSource<FileSignalSource> {

    RandomAccessFile file;
    Byte2Signal signalProvider;

    public FileSignalSource(RunWiring runWiring) {
        super(runWiring);
        name("Samples from file");
        setSampleType(SampleTypeComplex.SHORT);
    }

    /**
     * Changes only the model; the decoder chosen in initProperties stays as it was until
     * initProperties runs again.
     */
    public void setSampleType(SampleTypeComplex sampleType) {
        samples.setSampleType(sampleType);
    }

    @Override
    protected void build() {
        // initProperties must come first because loading the file hands the buffer to the decoder
        // it sets.
        initProperties();
        initFileAccess();
    }

    int failed = 0;
    private void initFileAccess() {
        try {
            initFileAccess1();
            failed = 0;
        } catch (IOException e1) {
            System.out.println("Failed " + samples.getFilePathName());
            failed++;
            // A success resets the counter; on the tenth failure in a row (counter above 9) the
            // previous file name is retried once, and the chooser opens only if that retry fails
            // too.
            if (failed > 9) {
                try {
                    samples.back2LastFileName();
                    initFileAccess1();
                    failed = 0;
                    return;
                } catch (IOException e) {
                    e1.printStackTrace();
                }
            }
            // chooseFile calls initFileAccess itself on a successful choice; a cancel leaves
            // the source without a new file.
            chooseFile();
        }
    }

    private void initFileAccess1() throws IOException {
        System.out.println("Read " + samples.getFilePathName());
        file = new RandomAccessFile(samples.getFilePathName(), "r");
        byte[] fileContent;
        try {
            fileContent= new byte[(int) file.length() ];
            file.read(fileContent);
        } finally {
            file.close();
        }
        // The wrapped buffer starts at position 0, so each reload restarts decoding at the file's
        // first byte.
        ByteBuffer signalArray = ByteBuffer.wrap( fileContent).order(ByteOrder.LITTLE_ENDIAN);
        signalProvider.setByteBuffer(signalArray);
    }

    @Override
    protected synchronized Signal getSignal() {
        try {
            return signalProvider.getSignal().times( amplitude.value() ) ;
        } catch (BufferUnderflowException e) {
            try {
                // Running out of data reloads the file and retries once; a file too short for one
                // block is turned into an IOException so it reaches the same fallback below.
                initFileAccess();
                try {
                    return signalProvider.getSignal().times( amplitude.value() ) ;
                } catch (BufferUnderflowException e3) {
                    throw new IOException("File holds no complete sample", e3);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                try {
                    // Waits up to 200 ms on this object's monitor, which the synchronized method
                    // holds, before handing back the dummy signal so the caller still gets a
                    // value.
                    this.wait(200);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                System.err.println("dummy signal");
                return new ComplexSignalImpl(0,0); //a replacement dummy signal
            }
        }
    }

    protected void initProperties() {
        signalProvider = samples.getSampleType().getByte2Signal();

        addSamples2FileAction();
        addTxSamplesFromFileAction();
        addChooseFileAction();
    }


    @Override
    protected synchronized void notifySourcePropertyChanged() {
    	samples.updateParameters();
    }

    //--- Actions
    private void addSamples2FileAction() {
    	new ActionProperty(getMainParameters(),"Start rx_samples_to_file") {
    		@Override
    		public void actionPerformed(ActionEvent e) {
    			// Each click records into the next numbered file with the current gain; the click
    			// returns at once.
    			new UsrpRxSamples2File(samples).startRx(gain.value());
    		}
    	};
    }

    private void addTxSamplesFromFileAction() {
    	new ActionProperty(getMainParameters(),"Start tx_samples_from_file") {
    		@Override
    		public void actionPerformed(ActionEvent e) {
    			new UsrpTxSamplesFromFile(samples).startTx(gain.value());
    		}
    	};
    }

    protected ActionProperty selectFile;
    private void addChooseFileAction() {
    	selectFile = new ActionProperty(getMainParameters(),"Select samples file") {
    		@Override
    		public void actionPerformed(ActionEvent e) {
    			chooseFile();
    		}
    	};
    }

    private void chooseFile() {
        try {
            String filepath = FileChooser.openComplexSamplesFile(samples.fileName.getFilePathName()).getAbsolutePath();
            samples.fileName.setSelectedFile(filepath);
            // Loading the chosen file goes through initFileAccess again, so a failed load reopens
            // this chooser until a load succeeds or choosing throws.
            initFileAccess();
        } catch (Exception e2) {
            //ignore, keep existing file name
        }
    }

}
