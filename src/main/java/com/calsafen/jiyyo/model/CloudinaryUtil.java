package com.calsafen.jiyyo.model;

import com.calsafen.jiyyo.model.utils.CloudinaryConfig;
import com.cloudinary.Cloudinary;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloudinaryUtil {
    private static final Logger LOGGER = LoggerFactory
            .getLogger(CloudinaryUtil.class);
    /**
     * This is built once, when the class is first loaded, from the static CloudinaryConfig values,
     * and is then shared by every upload.
     */
    public static final Cloudinary CLOUDINARY;

    static {
        Map config = new HashMap();
        config.put("cloud_name", CloudinaryConfig.cloudName);
        config.put("api_key", CloudinaryConfig.apiKey);
        config.put("api_secret", CloudinaryConfig.apiSecret);
        CLOUDINARY = new Cloudinary(config);
    }

    /**
     * Builds a map from alternating key and value arguments. An odd count throws, e.g. asMap("a",
     * 1, "b"). With no arguments it returns an empty map.
     */
    public static Map asMap(Object... vars) {
        if (vars.length % 2 != 0) {
            throw new RuntimeException("Usage - (key, value, key, value, ...)");
        }
        Map map = new HashMap(vars.length / 2);
        for (int i = 0; i < vars.length; i+=2) {
            map.put(vars[i], vars[i + 1]);
        }
        return map;
    }

    /**
     * The default folder is "providers/", so the public id becomes "providers/" plus the username.
     */
    public static final String uploadToCloudinary(File file, String username) {
        return uploadToCloudinary(file, username, "providers/");
    }

    /**
     * Uploads as a raw resource named folderName + username. Returns the "url" from the result, or
     * null when the upload throws.
     */
    public static final String uploadToCloudinary(File file, String username, String folderName) {
        try {
            Map uploadResult = CLOUDINARY.uploader().upload(file, CloudinaryUtil.asMap("public_id", folderName + username, "resource_type", "raw"));
            String file_path = (String) uploadResult.get("url");
            LOGGER.info("Filepath : "+file_path);
            LOGGER.info("Exiting uploadImage method");
            return file_path;
        } catch (Exception e) {
            LOGGER.error("You failed to upload " + e.getMessage(), e);
            return null;
        }
    }
}
