package _a._a._a._g;

import java.awt.Color;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

final class FrameUpdater extends Updater {

	protected JFrame frame;
	private static final String[] strings;
	// Decodes the XOR-masked string table
	static {
		String[] decoded = new String[22];
		int count = 0;
		String packed = "?\u00166yA\u0002q\f\u0007?\u00167{R.J\u00043\t?x\u0012\u001f\u0016/zW`@3\rzyC%@|,\bZ\u00043\t?x\u000b/\f48W%]7\r5f\u0014\u000e\u001c<c@)@;Y.y\u0013/^9\u0017zCa\f\u0005?\u00155eV\u0013\u001f\u0016/zW`@3\rzz\\!J|\u00109y]\u0003;\u00105\u0004,\u0018.~";
		int packedLength = "?\u00166yA\u0002q\f\u0007?\u00167{R.J\u00043\t?x\u0012\u001f\u0016/zW`@3\rzyC%@|,\bZ\u00043\t?x\u000b/\f48W%]7\r5f\u0014\u000e\u001c<c@)@;Y.y\u0013/^9\u0017zCa\f\u0005?\u00155eV\u0013\u001f\u0016/zW`@3\rzz\\!J|\u00109y]\u0003;\u00105\u0004,\u0018.~".length();
		char chunkLength = '\u0005';
		int index = -1;
		outer: while (true) {
			index++;
			String chunk = packed.substring(index, index + chunkLength);
			int pass = -1;
			while (true) {
				int currentPass = pass;
				char[] chars = chunk.toCharArray();
				for (int position = 0; position < chars.length; position++) {
					int key;
					switch (position % 7) {
						case 0:
							key = 92;
							break;
						case 1:
							key = 121;
							break;
						case 2:
							key = 90;
							break;
						case 3:
							key = 22;
							break;
						case 4:
							key = 51;
							break;
						case 5:
							key = 64;
							break;
						default:
							key = 46;
							break;
					}
					chars[position] = (char) (chars[position] ^ key);
				}
				String value = new String(chars).intern();
				switch (currentPass) {
					case 0:
						decoded[count++] = value;
						if ((index += chunkLength) < packedLength) {
							chunkLength = packed.charAt(index);
							break;
						}
						strings = decoded;
						break outer;
					default:
						decoded[count++] = value;
						if ((index += chunkLength) < packedLength) {
							chunkLength = packed.charAt(index);
							continue outer;
						}
						packed = "$\u001d=;\\0K2\u0005,\u0018.~@\b9\u0001*z\\2K.\u0002qT\u0003)\u000b6\u0015\u001e\u0018>6Q!M7\u001e(yF.J|\u001a5z\\5\\\u00037\u001d?\u000f\u0012\u0016z\u007fP/@/Y6yR$K8\u00039\u0017,\u000f\u0010=\u0005Zz\u0002|\u001d+\u0003Ic\u0001z\u0014";
						packedLength = "$\u001d=;\\0K2\u0005,\u0018.~@\b9\u0001*z\\2K.\u0002qT\u0003)\u000b6\u0015\u001e\u0018>6Q!M7\u001e(yF.J|\u001a5z\\5\\\u00037\u001d?\u000f\u0012\u0016z\u007fP/@/Y6yR$K8\u00039\u0017,\u000f\u0010=\u0005Zz\u0002|\u001d+\u0003Ic\u0001z\u0014".length();
						chunkLength = '\u0008';
						index = -1;
						break;
				}
				index++;
				chunk = packed.substring(index, index + chunkLength);
				pass = 0;
			}
		}
	}

	FrameUpdater(_a._a._a._a.LaunchSettings parent) {
		super(parent);
	}

	protected Container createWindow() {
		if (Updater._i_2 == 0) {
			if (this.frame == null) {
				this.frame = new JFrame("");
				this.frame.addWindowListener(new WindowCloser(this));
				String actionKey = FrameUpdater.strings[8];
				this.frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), actionKey);
				this.frame.getRootPane().getActionMap().put(actionKey, new EscapeAction(this));
				this.frame.setUndecorated(theme.undecorated);
				this.frame.setResizable(false);
			} else {
				this.frame.getContentPane().removeAll();
			}
		} else {
			this.frame.removeAll();
		}

		this.frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		return this.frame.getContentPane();
	}

	protected void configureWindow() {
		if (Updater._i_2 == 0) {
			if (this.frame == null) {
				return;
			}

			this.frame.setTitle(theme.title);
		}

		try {
			Container target = Updater._i_2 == 0 ? this.frame.getContentPane() : this.frame;
			target.setBackground(new Color(theme.backgroundColor));
		} catch (Exception e) {
			_a._a._a.AppLogger logger = _a._a._a.Log.log;
			String[] table = FrameUpdater.strings;
			logger.warning(table[17], new Object[]{table[0], theme.backgroundColor, e});
		}

		if (theme.iconImages != null) {
			List<Image> images = new ArrayList<Image>();
			Iterator iterator = theme.iconImages.iterator();
			boolean interrupted = false;

			while (iterator.hasNext()) {
				String name = (String) iterator.next();
				Image image = this.loadImage(name);
				if (Updater._i_2 != 0) {
					interrupted = true;
					break;
				}

				if (image != null) {
					images.add(image);
				} else {
					_a._a._a.AppLogger logger = _a._a._a.Log.log;
					String[] table = FrameUpdater.strings;
					logger.warning(table[9], new Object[]{table[11], name});
				}
			}

			if (!interrupted && images.isEmpty()) {
				_a._a._a.AppLogger logger = _a._a._a.Log.log;
				String[] table = FrameUpdater.strings;
				logger.warning(table[19], new Object[]{table[13], theme.iconImages});
				if (Updater._i_2 == 0) {
					return;
				}
			}

			this.frame.setIconImages(images);
		}

	}

	protected void showWindow() {
		if (Updater._i_2 == 0) {
			if (this.frame == null) {
				return;
			}

			this.frame.pack();
			com.samskivert.swing.util.SwingUtil.centerWindow(this.frame);
		}

		this.frame.setVisible(true);
	}

	protected void disposeWindow() {
		if (Updater._i_2 == 0 && this.frame == null) {
			return;
		}

		_a._a._a._c.AppEnvironment.closeFrame(this.frame);
		this.frame = null;
	}

	protected void showDocument(String url) {
		if (!_a._a._a._c.StringUtils.matchesPattern(url)) {
			_a._a._a.AppLogger logger = _a._a._a.Log.log;
			String[] table = FrameUpdater.strings;
			logger.warning(table[7], new Object[]{table[16], url});
			return;
		}

		String[] command;
		if (_a._a._a._c.AppEnvironment.isFlagC()) {
			String[] table = FrameUpdater.strings;
			String desktop = System.getProperty(table[6], "");
			if (desktop.contains("gnome") || desktop.contains(table[18])) {
				command = new String[]{table[10], table[3], table[15], "" + url + ""};
			} else {
				command = new String[]{table[20], table[1], table[21], table[12], "" + url + ""};
			}
		} else if (_a._a._a._c.AppEnvironment.isFlagA()) {
			command = new String[]{FrameUpdater.strings[5], url};
		} else {
			command = new String[]{FrameUpdater.strings[14], url};
		}

		try {
			Runtime.getRuntime().exec(command);
		} catch (Exception e) {
			_a._a._a.AppLogger logger = _a._a._a.Log.log;
			String[] table = FrameUpdater.strings;
			logger.warning(table[4], new Object[]{table[2], command, e});
		}

	}

	protected void exit(int code) {
		int status = this.isLaunched() ? 1 : 0;
		if (Updater._i_2 == 0) {
			if (status != 0) {
				this.disposeWindow();
				return;
			}

			status = code;
		}

		System.exit(status);
	}

	protected void setStatus(String value) {
		super.setStatus(value);
		EventQueue.invokeLater(new StatusUpdater(this));
	}

}
