// Stand-in for Bukkit's FileConfiguration: config.yml's values over the jar's defaults, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaultStream){
		defaults.putAll(new Yaml().<Map<String, Object>>load(defaultStream));
		if (file.exists()){
			try (InputStream in = new FileInputStream(file)){
				Map<String, Object> read = new Yaml().load(in);
				if (read != null) values.putAll(read);
			}catch (IOException e){ throw new UncheckedIOException(e); }
		}
	}
	public FileConfiguration options(){ return this; }
	public void copyDefaults(boolean value){ copyDefaults = value; }
	/**
	 * A dotted path stays one flat key in this stub, unlike Bukkit, which nests it under sections.
	 */
	public void set(String path, Object value){ values.put(path, value); }
	public String getString(String path){
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}
	public void save(File file){
		Map<String, Object> saved = new LinkedHashMap<>();
		if (copyDefaults) saved.putAll(defaults);
		saved.putAll(values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)){
			new Yaml(options).dump(saved, out);
		}catch (IOException e){ throw new UncheckedIOException(e); }
	}
}
