// Replacement for the image loader the app used (a fork of Universal Image Loader): the members that the app calls.
// The file name of a cached image: the hex MD5 of its URI.
package com.nostra13.universalimageloader.cache.disc.naming;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5FileNameGenerator {
    public String generate(String imageUri) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(imageUri.getBytes("UTF-8"));
            return new BigInteger(1, md5).toString(16);
        } catch (Exception e) {
            return String.valueOf(imageUri.hashCode());
        }
    }
}
