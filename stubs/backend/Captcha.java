// Stand-in for the backend's image captcha (FORMAL_HOST + "/user/word.jpg?mobile=..."): draws a new code for the
// account into a PNG and remembers it, so that the call that sends it back can be checked. Screens that load the
// image on opening ask for it before an account is typed: such a code goes to the first account that sends it. Also
// the banner pictures that the adverts name.
package backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.MockResponse;

final class Captcha {
    private Captcha() {
    }

    static MockResponse image(StandInServer server, String mobile) {
        String code = server.newCode();
        if (mobile == null || mobile.isEmpty()) {
            server.openCaptchas.add(code);
        } else {
            server.captchas.put(mobile, code);
        }
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF6F7F9));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x3D6EFF));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 18, 29);
        g.dispose();
        return png(img);
    }

    /** A banner picture of the home and news screens (data.json "adverts"): one plain colour per picture. */
    static MockResponse banner(String path) {
        BufferedImage img = new BufferedImage(360, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(path.hashCode() & 0x7F7F7F));
        g.fillRect(0, 0, 360, 150);
        g.dispose();
        return png(img);
    }

    private static MockResponse png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(StandInServer.png(out.toByteArray()));
    }

    /** Checks the code sent against the last one drawn for the account, or one drawn for no account yet. */
    static void check(StandInServer server, String account, String code) throws StandInServer.Fail {
        if (server.openCaptchas.remove(code)) {
            server.captchas.put(account, code);
        }
        String issued = server.captchas.get(account);
        if (issued == null || !issued.equalsIgnoreCase(code)) {
            throw new StandInServer.Fail(100100, "图形验证码错误");
        }
    }
}
