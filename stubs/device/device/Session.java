// The start command's session on the device stand-in (see README): launches the app as a phone
// does, then reads commands from standard input, one per line, and prints the screen after each.
package device;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Session {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws IOException {
        Phone phone = Phone.boot(Phone.DEVICE_ID);
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            String[] args = rest.split(" ", 2);
            try {
                phone.begin();
                switch (words[0]) {
                    case "tap":
                        phone.tap(rest);
                        break;
                    case "type":
                        phone.type(args[0], args.length > 1 ? args[1] : "");
                        break;
                    case "swipe":
                        phone.swipe(rest);
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "signin":
                        phone.signIn(rest.isEmpty() ? null : args[0], args.length > 1 ? args[1] : "");
                        break;
                    case "install":
                        phone.install(rest);
                        break;
                    case "outage":
                        Phone.server().outage(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
                        break;
                    case "launch":
                        phone.launch();
                        break;
                    case "shot":
                        phone.shot(rest);
                        break;
                    case "screen":
                    case "":
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println("unknown command; use tap ID|TEXT, type ID TEXT, swipe ID|TEXT, back, signin [EMAIL NAME], install PACKAGE, outage STATUS [ENDPOINT], launch, screen, shot FILE, quit");
                        continue;
                }
                System.out.print(phone.screen());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }
}
