/*
 * Persists key/value settings in a Properties file named config inside the app's private config
 * directory, reached through a singleton bound to the first context passed in. Every mutator does
 * a full read-modify-write: it loads the whole file, changes the Properties, then writes
 * everything back. getDefaultPreferences is a separate static helper that does not touch this
 * file.
 */
package com.welbeno.book.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class ConfigStore {

    private static final String CONFIG_NAME = "config";
    private static ConfigStore instance;
    private Context context;

    /**
     * Only the first call's context is kept; contexts passed on later calls are ignored.
     */
    public static ConfigStore getInstance(final Context context){
        if(instance == null){
            instance = new ConfigStore();
            instance.context = context;
        }
        return instance;
    }

    public static SharedPreferences getDefaultPreferences(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Returns null when the key is absent or the file could not be read, because loadProperties
	 * then yields an empty set.
	 */
	public String getProperty(final String key){
        String temp = null;
        Properties p = loadProperties();
        if(p != null){
            temp = p.getProperty(key);
        }
        return temp;
    }

    /**
     * Never returns null. Any exception, such as a missing file on first use, is swallowed and
     * whatever was loaded so far is returned, often an empty Properties.
     */
    public Properties loadProperties() {
        FileInputStream fis = null;
        Properties p = new Properties();
        try{
            File dirConf = context.getDir(CONFIG_NAME, Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator
                    + CONFIG_NAME);

            p.load(fis);
        }catch(Exception e){
        }finally{
            try {
                // fis is still null if opening failed; the exception raised here is then
                // swallowed.
                fis.close();
            } catch (Exception e) {
            }
        }

        return p;
    }

    private void storeProperties(final Properties p) {
        FileOutputStream fos = null;
        try {
            File dirConf = context.getDir(CONFIG_NAME, Context.MODE_PRIVATE);
            File conf = new File(dirConf, CONFIG_NAME);
            fos = new FileOutputStream(conf);

            // Writes all entries with no header comment, replacing the file's previous contents.
            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Incoming keys override stored ones: stored {a=1, b=2} merged with {b=3} gives {a=1, b=3}.
     */
    public void mergeProperties(final Properties properties){
        Properties stored = loadProperties();
        stored.putAll(properties);
        storeProperties(stored);
    }

    public void setProperty(final String key, final String value){
        Properties properties = loadProperties();
        properties.setProperty(key, value);
        storeProperties(properties);
    }

    /**
     * Keys that are not present are ignored; with no keys the file is still rewritten unchanged.
     */
    public void removeProperties(final String... keys){
        Properties properties = loadProperties();
        for (String key : keys) {
            properties.remove(key);
        }
        storeProperties(properties);
    }
}
