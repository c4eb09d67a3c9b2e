// Stand-in for Bukkit's plug-in base class and its config.yml.
package org.bukkit.plugin.java

import org.bukkit.*
import org.bukkit.command.Command
import org.yaml.snakeyaml.Yaml

class JavaPlugin {
	private Config config
	private File file = new File("plugins/${getClass().simpleName}/config.yml")
	void onEnable(){}
	Server getServer(){ Bukkit.server }
	Command getCommand(String name){ Bukkit.server.commands[name] }
	Config getConfig(){ if(!config) reloadConfig(); config }
	void reloadConfig(){ config = new Config(map: new Yaml().load(file.exists() ? file.text : getClass().getResourceAsStream('/config.yml'))) }
	void saveConfig(){ file.parentFile.mkdirs(); file.text = new Yaml().dump(config.map) }
}

class Config {
	Map map
	def at(String path){ path.split('\\.').inject(map){ m, k -> m?.get(k) } }
	String getString(String path){ at(path) }
	boolean getBoolean(String path){ at(path) }
	int getInt(String path){ at(path) ?: 0 }
	List<String> getStringList(String path){ at(path) ?: [] }
	Config getConfigurationSection(String path){ new Config(map: at(path)) }
	Set<String> getKeys(boolean deep){ map.keySet() }
	Config options(){ this }
	void copyDefaults(boolean b){}
}
