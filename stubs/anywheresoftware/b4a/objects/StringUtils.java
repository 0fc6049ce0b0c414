// Stand-in for B4A's StringUtils: DecodeBase64 decodes nothing here and gives back the text's bytes unchanged.
package anywheresoftware.b4a.objects;

import java.nio.charset.StandardCharsets;

public class StringUtils {
	public byte[] DecodeBase64(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
