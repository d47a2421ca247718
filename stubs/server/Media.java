// Stand-in media for the app's picture and video hosts: plain images, silent MP3 audio, HLS playlists, a tiny H.264 TS video, and the live payload cipher.
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class Media {
    /** Key and IV exactly as com.sollano.main.utils.KeyUtils holds them. */
    static final String LIVE_KEY = "YOUR_LIVE_KEY", LIVE_IV = "YOUR_LIVE_IV";
    static final int SEGMENT_SECONDS = 4;
    private static final Pattern VARIANT = Pattern.compile("(.*)-(\\d+)\\.m3u8");
    private static final Pattern SEGMENT = Pattern.compile(".*-(\\d+)-seg(\\d+)\\.ts");

    private Media() {
    }

    /** A solid image whose colour follows the path; JPEG for .jpg names, PNG otherwise. */
    static StubServer.Reply picture(String path) throws IOException {
        // Size and colour come only from the path text: "vertical" gives 90x120, "icon/" gives
        // 48x48 and anything else gives 160x90, with the hue taken from the low 16 bits of the
        // path's hash. Unlike a real picture host, which serves the stored file, no image is read
        // and every path gets a 200 reply.
        int w = path.contains("vertical") ? 90 : path.contains("icon/") ? 48 : 160;
        int h = path.contains("vertical") ? 120 : path.contains("icon/") ? 48 : 90;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.8f);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, rgb);
        boolean jpg = path.endsWith(".jpg") || path.endsWith(".jpeg");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, jpg ? "jpg" : "png", out);
        return new StubServer.Reply(200, jpg ? "image/jpeg" : "image/png", out.toByteArray());
    }

    /**
     * media/...: NAME.m3u8 is a master playlist (360p and 720p variants by absolute URL on host), NAME-H.m3u8 a variant, *.mp3 silent audio.
     * Under a "video" source (.../video/...) or a ts/ folder the variants are H.264 video: NAME-H-segI.ts, one frame of
     * height H each.
     */
    static StubServer.Reply media(String path, String host) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String type = "application/vnd.apple.mpegurl";
        boolean video = path.contains("/video/") || path.contains("/ts/");
        // Every name ending in .mp3 gets the same silent clip of SEGMENT_SECONDS, whatever it
        // names, where a real media host would serve the recorded sound.
        if (name.endsWith(".mp3")) return new StubServer.Reply(200, "audio/mpeg", silentMp3(SEGMENT_SECONDS));
        Matcher seg = SEGMENT.matcher(name);
        if (video && seg.matches()) {
            int height = Integer.parseInt(seg.group(1));
            // Each segment holds a single frame stamped at 4 seconds times its index (at 90 kHz),
            // though the variant playlist lists it as 4.0 seconds long. A real host's segment
            // carries the full 4 seconds of frames.
            return new StubServer.Reply(200, "video/mp2t", h264Ts(height * 16 / 9, height, 90000L * SEGMENT_SECONDS * Integer.parseInt(seg.group(2))));
        }
        if (!name.endsWith(".m3u8")) return null;
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        Matcher v = VARIANT.matcher(name);
        if (v.matches()) {
            m.append("#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < 2; i++) {
                m.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(v.group(1)).append('-')
                        .append(v.group(2)).append("-seg").append(i).append(video ? ".ts\n" : ".mp3\n");
            }
            m.append("#EXT-X-ENDLIST\n");
        } else {
            String base = host + path.substring(0, path.length() - 5);
            for (int height : new int[]{360, 720}) {
                m.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(height * 100).append(",RESOLUTION=")
                        .append(height * 16 / 9).append('x').append(height).append(video ? ",CODECS=\"avc1.42c01e\"\n" : ",CODECS=\"mp4a.40.34\"\n")
                        .append(base).append('-').append(height).append(".m3u8\n");
            }
        }
        return new StubServer.Reply(200, type, m.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** MPEG-1 Layer III, 32 kbit/s, 32 kHz, mono: 144-byte frames of 36 ms with zero side info, which decode to silence. */
    static byte[] silentMp3(int seconds) {
        int frames = seconds * 1000 / 36 + 1;
        byte[] out = new byte[frames * 144];
        for (int i = 0; i < frames; i++) {
            out[i * 144] = (byte) 0xFF;
            out[i * 144 + 1] = (byte) 0xFB;
            out[i * 144 + 2] = (byte) 0x18;
            out[i * 144 + 3] = (byte) 0xC4;
        }
        return out;
    }

    /**
     * One MPEG-TS segment: PAT, PMT (H.264 on PID 0x100) and one PES at [pts] (90 kHz) holding an access unit delimiter,
     * an SPS of [width]x[height] (Baseline 3.0, cropped from whole macroblocks), a PPS and one IDR slice header, then two
     * delimiters so that the frame ends; stuffing fills the last packet.
     */
    static byte[] h264Ts(int width, int height, long pts) {
        int mbH = (height + 15) / 16, crop = (mbH * 16 - height) / 2;
        Bits sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 30).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(width / 16 - 1).ue(mbH - 1).u(1, 1).u(1, 1);
        sps = crop > 0 ? sps.u(1, 1).ue(0).ue(0).ue(0).ue(crop) : sps.u(1, 0);
        byte[] aud = {9, (byte) 0xF0};
        byte[][] nals = {aud, sps.u(1, 0).u(1, 1).bytes(0x67), {0x68, (byte) 0xCE, 0x38, (byte) 0x80},
                {0x65, (byte) 0x88, (byte) 0x84, (byte) 0xC0}, aud, aud};
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        pes.write(new byte[]{0, 0, 1, (byte) 0xE0, 0, 0, (byte) 0x80, (byte) 0x80, 5, (byte) (0x21 | ((pts >> 29) & 0x0E)),
                (byte) (pts >> 22), (byte) (((pts >> 14) & 0xFE) | 1), (byte) (pts >> 7), (byte) (((pts << 1) & 0xFE) | 1)}, 0, 14);
        for (byte[] nal : nals) {
            pes.write(new byte[]{0, 0, 0, 1}, 0, 4);
            pes.write(nal, 0, nal.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        section(out, 0, new byte[]{0, 0x00, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, 0, 1, (byte) 0xF0, 0});
        section(out, 0x1000, new byte[]{0, 0x02, (byte) 0xB0, 18, 0, 1, (byte) 0xC1, 0, 0, (byte) 0xE1, 0, (byte) 0xF0, 0,
                0x1B, (byte) 0xE1, 0, (byte) 0xF0, 0});
        byte[] data = pes.toByteArray();
        for (int at = 0, cc = 0; at < data.length; cc++) {
            int n = Math.min(184, data.length - at), stuff = 184 - n;
            byte[] p = new byte[188];
            Arrays.fill(p, (byte) 0xFF);
            p[0] = 0x47;
            p[1] = (byte) ((at == 0 ? 0x40 : 0) | 0x01);
            p[2] = 0x00;
            p[3] = (byte) ((stuff > 0 ? 0x30 : 0x10) | (cc & 15));
            if (stuff > 0) {
                p[4] = (byte) (stuff - 1);
                if (stuff > 1) p[5] = 0;
            }
            System.arraycopy(data, at, p, 4 + stuff, n);
            out.write(p, 0, 188);
            at += n;
        }
        return out.toByteArray();
    }

    /** One TS packet on [pid] holding the pointer field and [section] (table without its CRC), then the MPEG-2 CRC-32. */
    private static void section(ByteArrayOutputStream out, int pid, byte[] section) {
        byte[] p = new byte[188];
        Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        p[1] = (byte) (0x40 | pid >> 8);
        p[2] = (byte) pid;
        p[3] = 0x10;
        System.arraycopy(section, 0, p, 4, section.length);
        int crc = 0xFFFFFFFF;
        for (int i = 5; i < 4 + section.length; i++) {
            crc ^= (p[i] & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) p[4 + section.length + i] = (byte) (crc >>> (24 - 8 * i));
        out.write(p, 0, 188);
    }

    /** Bits of a NAL unit's payload, most significant first; ue() is unsigned Exp-Golomb. */
    private static final class Bits {
        private final StringBuilder bits = new StringBuilder();

        Bits u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) bits.append((value >> i) & 1);
            return this;
        }

        Bits ue(int value) {
            int n = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(n - 1, 0).u(n, value + 1);
        }

        /** The header byte, then the bits padded with zeros to whole bytes (no emulation prevention: no 00 00 runs arise here). */
        byte[] bytes(int header) {
            while (bits.length() % 8 != 0) bits.append('0');
            byte[] b = new byte[bits.length() / 8 + 1];
            b[0] = (byte) header;
            for (int i = 1; i < b.length; i++) b[i] = (byte) Integer.parseInt(bits.substring(8 * i - 8, 8 * i), 2);
            return b;
        }
    }

    /**
     * The live cipher: AES/CBC/PKCS5Padding; key = UTF-8 bytes of the key string, zero-padded to 16, 24 or 32 bytes
     * (the first length that holds it, cut at 32); IV = UTF-8 bytes of the IV string, zero-padded or cut to 16; the
     * ciphertext travels as standard Base64 with padding and no line breaks. The plain text is UTF-8 JSON.
     */
    static String encrypt(String text, String key, String iv) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String data, String key, String iv) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] kk = Arrays.copyOf(k, k.length <= 16 ? 16 : k.length <= 24 ? 24 : 32);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(kk, "AES"), new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 16)));
        return c;
    }
}
