/*
 * Checks that SystemUtil.encryptRsa splits long UTF-8 text into Base64 blocks joined by "#".
 */
package com.teltenex.calculator.utils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;

public class SystemUtilTest {

    @Test
    public void chineseTextIsEncryptedInBlocksTheKeyHolds() {
        // 50 characters, 150 bytes in UTF-8: more than one 117-byte block
        String text = new String(new char[50]).replace('\0', '中');
        String[] blocks = SystemUtil.encryptRsa(text).split("#");
        assertEquals(2, blocks.length);
        for (String block : blocks) {
            // Both blocks, from 117 and 33 input bytes, must decode to 128 bytes.
            assertEquals(128, Base64.decode(block, Base64.NO_WRAP).length);
        }
    }
}
