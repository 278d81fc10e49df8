// Stand-in for Bukkit: a config.yml, a flat map from each dotted path to its value.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
	private final Path file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copy;

	public FileConfiguration(Path file) throws IOException{
		this.file = file;
		// Keys are whole dotted paths taken from top-level YAML keys, unlike Bukkit, which nests
		// each dot segment as a section.
		values = Files.exists(file) ? new Yaml().load(Files.readString(file)) : new LinkedHashMap<>();
	}

	public String getString(String path){
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}

	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}

	public FileConfiguration options(){
		return this;
	}

	public void copyDefaults(boolean copy){
		this.copy = copy;
	}

	public void save() throws IOException{
		if (copy)
			defaults.forEach(values::putIfAbsent);
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.createDirectories(file.getParent());
		Files.writeString(file, new Yaml(o).dump(values));
	}
}
