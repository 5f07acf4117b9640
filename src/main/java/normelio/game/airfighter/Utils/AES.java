/*
 * Encrypts strings to bytes and back with AES in ECB mode with PKCS5 padding under one fixed key.
 * Each call builds its own Cipher, so calls share no cipher state.
 */
package normelio.game.airfighter.Utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a key held here, for the values MyPreferences stores encrypted.
 */
public class AES {
	private static final byte[] KEY = "airfighterPrefKy".getBytes(StandardCharsets.UTF_8);

	public static byte[] encrypt(String value) {
		return run(Cipher.ENCRYPT_MODE, value.getBytes(StandardCharsets.UTF_8));
	}

	public static byte[] decrypt(byte[] raw) {
		return run(Cipher.DECRYPT_MODE, raw);
	}

	private static byte[] run(int mode, byte[] input) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(KEY, "AES"));
			return cipher.doFinal(input);
		} catch (GeneralSecurityException e) {
			// Checked crypto errors, such as bad padding when decrypting altered bytes, surface as
			// unchecked exceptions.
			throw new RuntimeException(e);
		}
	}
}
