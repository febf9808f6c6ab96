package _a._a._a._a;

import _a._a._a._c.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class _r {
    public final File _e;
    public final String _c;
    public final String _b;
    public final List _a_3;
    public final List _d;

    private static final String[] strings;

    static {
        String[] decoded = new String[39];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int segmentLength = '6';
        int offset = -1;
        boolean lastPart = false;

        // Each segment is XOR-encoded and preceded by its length character
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 119;
                        break;
                    case 1:
                        key = 41;
                        break;
                    case 2:
                        key = 102;
                        break;
                    case 3:
                        key = 70;
                        break;
                    case 4:
                        key = 9;
                        break;
                    case 5:
                        key = 48;
                        break;
                    default:
                        key = 45;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[count++] = new String(chars).intern();

            offset += segmentLength;
            if (offset < packedLength) {
                segmentLength = packed.charAt(offset);
                continue;
            }
            if (lastPart) {
                break;
            }
            lastPart = true;
            packed = "";
            packedLength = "".length();
            segmentLength = 16;
            offset = -1;
        }
        strings = decoded;
    }

    public static _r _a(String[] args, List messages) {
        boolean alternate = _q._v_2;
        String dirPath = null;
        String dirSource = null;
        String firstValue = null;
        String firstSource = null;
        String secondValue = null;
        String secondSource = null;
        String detected;

        lookup: {
            try {
                ResourceBundle bundle = ResourceBundle.getBundle(strings[19]);
                if (alternate || bundle.containsKey(strings[8])) {
                    dirPath = bundle.getString(alternate ? strings[8] : strings[12]);
                    dirPath = dirPath.replace(strings[36], System.getProperty(strings[35]));
                    dirSource = strings[29];
                }
                if (alternate || bundle.containsKey(strings[21])) {
                    firstValue = bundle.getString(alternate ? strings[21] : strings[7]);
                    firstSource = strings[25];
                }
                if (alternate || bundle.containsKey(strings[20])) {
                    secondValue = bundle.getString(alternate ? strings[20] : strings[3]);
                    secondSource = strings[25];
                }

                // Prefixed bundle keys are applied as system properties
                for (Iterator iterator = bundle.keySet().iterator(); iterator.hasNext(); ) {
                    String key = (String) iterator.next();
                    if (alternate) {
                        detected = key;
                        break lookup;
                    }
                    if (!key.startsWith(strings[22])) {
                        continue;
                    }
                    String name = key.substring(4);
                    String value = bundle.getString(key);
                    messages.add(_t._c(strings[17] + name + strings[32] + value + ""));
                    System.setProperty(name, value);
                }
            } catch (MissingResourceException e) {
            }
            detected = SystemProperties.stringPropertyA();
        }

        if (!alternate) {
            if (!StringUtils.isBlank(detected)) {
                if (dirPath != null) {
                    messages.add(_t._b(strings[28] + dirSource + ""));
                } else {
                    dirPath = detected;
                    dirSource = strings[23];
                }
            }

            String detectedFirst = SystemProperties.stringPropertyB();
            if (!StringUtils.isBlank(detectedFirst)) {
                if (firstValue != null) {
                    messages.add(_t._b(strings[1] + firstSource + ""));
                } else {
                    firstValue = detectedFirst;
                    firstSource = strings[13];
                }
            }

            String detectedSecond = SystemProperties.stringPropertyC();
            if (!StringUtils.isBlank(detectedSecond)) {
                if (secondValue != null) {
                    messages.add(_t._b(strings[0] + secondSource + ""));
                } else {
                    secondValue = detectedSecond;
                    secondSource = strings[13];
                }
            }

            String firstArgument = args.length > 0 ? args[0] : null;
            if (!StringUtils.isBlank(firstArgument)) {
                if (dirPath != null) {
                    messages.add(_t._b(strings[9] + dirSource + ""));
                } else {
                    dirPath = firstArgument;
                    dirSource = strings[14];
                }
            }

            String secondArgument = args.length > 1 ? args[1] : null;
            if (!StringUtils.isBlank(secondArgument)) {
                if (firstValue != null) {
                    messages.add(_t._b(strings[30] + firstSource + ""));
                } else {
                    firstValue = secondArgument;
                    firstSource = strings[31];
                }
            }

            if (dirPath == null) {
                dirPath = System.getProperty(strings[4]);
                dirSource = strings[2];
            }
            messages.add(_t._c(strings[6] + dirSource + strings[5] + dirPath));
            if (firstValue != null) {
                messages.add(_t._c(strings[11] + firstSource + strings[24] + firstValue));
            }
            if (secondValue != null) {
                messages.add(_t._c(strings[10] + secondSource + strings[24] + secondValue));
            }
        }

        File dir = new File(dirPath);
        List arguments;
        if (alternate) {
            arguments = Collections.emptyList();
        } else {
            if (!dir.exists()) {
                if (StringUtils.isBlank(secondValue)) {
                    messages.add(_t._a(strings[37] + dirPath + strings[26]));
                    return null;
                }
                if (dir.mkdirs()) {
                    messages.add(_t._c(strings[18] + dirPath + ""));
                } else {
                    messages.add(_t._b(strings[34] + dirPath + ""));
                }
            } else if (!dir.isDirectory()) {
                messages.add(_t._a(strings[15] + dirPath + strings[33]));
                return null;
            }

            // Arguments after the first two are passed on
            if (args.length <= 2) {
                arguments = Collections.emptyList();
            } else {
                arguments = Arrays.asList(args).subList(2, args.length);
            }
        }

        File certificateFile = new File(dir, ChecksumIndex.fileName(2) + strings[27]);
        List certificates = new ArrayList<>();
        if (certificateFile.exists()) {
            try (FileInputStream input = new FileInputStream(certificateFile)) {
                X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance(strings[38])
                        .generateCertificate(input);
                certificates.add(certificate);
            } catch (Exception e) {
                messages.add(_t._a(strings[16] + e.getMessage()));
            }
        }
        return new _r(dir, firstValue, secondValue, certificates, arguments);
    }

    private _r(File dir, String firstValue, String secondValue, List certificates, List arguments) {
        this._e = dir;
        this._c = firstValue;
        this._b = secondValue;
        this._a_3 = certificates;
        this._d = arguments;
    }
}
