package uhd;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for UHD's example programs rx_samples_to_file, tx_samples_from_file and
 * rx_samples_to_udp, for a machine without a USRP. The launcher scripts beside this file, named as
 * the program expects them (rx_samples_to_file.exe, ...), run it with the program's name as first
 * argument: java UhdExamples.java rx_samples_to_file --file ... --type short --nsamps N --rate R ...
 * <p>
 * It takes the same options as the UHD programs. The device address in --args is only printed: no
 * connection to it is opened. Instead of receiving, it makes a complex tone of amplitude 0.5 at
 * --tone Hz (default rate/40) above the centre frequency. Every program runs in real time at --rate.
 * <ul>
 * <li>rx_samples_to_file writes --nsamps samples to --file, interleaved I/Q, little endian, as
 * short (full scale 32767), float or double (--type).</li>
 * <li>tx_samples_from_file reads --file of --type and counts the samples it "sends".</li>
 * <li>rx_samples_to_udp sends --nsamps samples (0: until stopped) as fc32 (I/Q float pairs, little
 * endian, no header), 256 samples a datagram, to --addr:--port (default 127.0.0.1:7124). It sends
 * only to this machine: an --addr that is not a loopback address is replaced by 127.0.0.1.</li>
 * </ul>
 */
public class UhdExamples {

	static final int SAMPLES_PER_BLOCK = 256;

	private final Map<String, String> options = new HashMap<>();
	private final double rate;
	private final double tone;
	private long n;

	UhdExamples(String[] args) {
		for (int i = 0; i < args.length; i++) {
			String arg = args[i].trim();
			if (!arg.startsWith("--"))
				throw new IllegalArgumentException("Unknown argument: " + arg);
			int equals = arg.indexOf('=');
			if (equals > 0)
				options.put(arg.substring(2, equals), arg.substring(equals + 1).replace("\"", ""));
			else if (i + 1 < args.length && !args[i + 1].startsWith("--"))
				options.put(arg.substring(2), args[++i].trim());
			else
				options.put(arg.substring(2), "");
		}
		rate = number("rate", 1e6);
		tone = number("tone", rate / 40);
	}

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.err.println("Usage: UhdExamples rx_samples_to_file|tx_samples_from_file|rx_samples_to_udp [--option value ...]");
			System.exit(1);
		}
		String[] programArgs = new String[args.length - 1];
		System.arraycopy(args, 1, programArgs, 0, programArgs.length);
		try {
			UhdExamples program = new UhdExamples(programArgs);
			program.openDevice();
			switch (args[0]) {
				case "rx_samples_to_file" -> program.rxSamplesToFile();
				case "tx_samples_from_file" -> program.txSamplesFromFile();
				case "rx_samples_to_udp" -> program.rxSamplesToUdp();
				default -> throw new IllegalArgumentException("Unknown program " + args[0]);
			}
		} catch (IllegalArgumentException | IOException e) {
			System.err.println(args[0] + " (stand-in): Error: " + e.getMessage());
			System.exit(1);
		}
	}

	private double number(String name, double defaultValue) {
		String value = options.get(name);
		return value == null || value.isEmpty() ? defaultValue : Double.parseDouble(value);
	}

	private String text(String name, String defaultValue) {
		String value = options.get(name);
		return value == null || value.isEmpty() ? defaultValue : value;
	}

	private void openDevice() {
		System.out.println("Creating the usrp device with: " + text("args", "") + "... (stand-in: no device, no connection)");
		System.out.println("Setting RX/TX Rate: " + rate / 1e6 + " Msps");
		System.out.println("Setting RX/TX Freq: " + number("freq", 0) / 1e6 + " MHz");
		System.out.println("Setting RX/TX Gain: " + number("gain", 0) + " dB");
	}

	/**
	 * Writes the next block of the tone into the buffer; false when nsamps samples are done
	 * (nsamps 0: never).
	 */
	private boolean nextBlock(ByteBuffer block, long nsamps, String type) {
		block.clear();
		for (int i = 0; i < SAMPLES_PER_BLOCK && (nsamps == 0 || n < nsamps); i++, n++) {
			double phase = 2 * Math.PI * tone * n / rate;
			put(block, type, 0.5 * Math.cos(phase));
			put(block, type, 0.5 * Math.sin(phase));
		}
		block.flip();
		return block.hasRemaining();
	}

	private static void put(ByteBuffer block, String type, double value) {
		switch (type) {
			case "short" -> block.putShort((short) Math.round(value * Short.MAX_VALUE));
			case "float" -> block.putFloat((float) value);
			case "double" -> block.putDouble(value);
			default -> throw new IllegalArgumentException("Unknown type " + type);
		}
	}

	private static int bytesPerSample(String type) {
		return switch (type) {
			case "short" -> 4;
			case "float" -> 8;
			case "double" -> 16;
			default -> throw new IllegalArgumentException("Unknown type " + type);
		};
	}

	/**
	 * Sleeps until the samples done so far are due at the rate.
	 */
	private void pace(long start, long samples) throws IOException {
		long due = start + (long) (samples / rate * 1e9);
		long wait = due - System.nanoTime();
		if (wait > 0) {
			try {
				Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
			} catch (InterruptedException e) {
				throw new IOException("interrupted");
			}
		}
	}

	private void rxSamplesToFile() throws IOException {
		String type = text("type", "short");
		long nsamps = (long) number("nsamps", 1000);
		Path file = Paths.get(text("file", "usrp_samples.dat"));
		ByteBuffer block = ByteBuffer.allocate(SAMPLES_PER_BLOCK * bytesPerSample(type)).order(ByteOrder.LITTLE_ENDIAN);
		long start = System.nanoTime();
		try (OutputStream out = new BufferedOutputStream(Files.newOutputStream(file))) {
			while (nextBlock(block, nsamps, type)) {
				out.write(block.array(), 0, block.limit());
				out.flush();
				pace(start, n);
			}
		}
		System.out.println("Received " + n + " samples into " + file.toAbsolutePath());
		System.out.println("Done!");
	}

	private void txSamplesFromFile() throws IOException {
		String type = text("type", "short");
		Path file = Paths.get(text("file", "usrp_samples.dat"));
		if (!Files.isReadable(file))
			throw new IOException("cannot open " + file.toAbsolutePath());
		long samples = Files.size(file) / bytesPerSample(type);
		long start = System.nanoTime();
		for (long sent = 0; sent < samples; ) {
			sent = Math.min(samples, sent + SAMPLES_PER_BLOCK);
			pace(start, sent);
		}
		System.out.println("Sent " + samples + " samples from " + file.toAbsolutePath());
		System.out.println("Done!");
	}

	private void rxSamplesToUdp() throws IOException {
		long nsamps = (long) number("nsamps", 1000);
		int port = (int) number("port", 7124);
		InetAddress addr = InetAddress.getByName(text("addr", "127.0.0.1"));
		if (!addr.isLoopbackAddress()) {
			System.out.println("Stand-in sends only to this machine: 127.0.0.1 instead of " + addr.getHostAddress());
			addr = InetAddress.getLoopbackAddress();
		}
		ByteBuffer block = ByteBuffer.allocate(SAMPLES_PER_BLOCK * 8).order(ByteOrder.LITTLE_ENDIAN);
		long start = System.nanoTime();
		try (DatagramSocket socket = new DatagramSocket()) {
			while (nextBlock(block, nsamps, "float")) {
				socket.send(new DatagramPacket(block.array(), block.limit(), addr, port));
				pace(start, n);
			}
		}
		System.out.println("Sent " + n + " samples to " + addr.getHostAddress() + ":" + port);
		System.out.println("Done!");
	}
}
