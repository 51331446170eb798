/*
 * Plugin entry point that heals players with /heal and hands /food to a FoodCommand executor.
 * onEnable publishes the instance through the static field, writes the bundled config.yml to the
 * data folder if it is absent, rereads it through the ConfigFile built in the constructor, and
 * then registers /food. The heal handler mirrors the food one: no arguments heals the sender, and
 * an argument heals the named online player, with each message, title, sound and hunger refill
 * gated by config flags.
 */
package com.pellanor.divinusheal;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor {

	public static Main instance;

	public ConfigFile config;

	public Main() {
		this.config = new ConfigFile(this, "config.yml");
	}

	@Override
	public void onEnable() {
		// FoodCommand reads its settings through this static field, so it is set before the
		// executor is registered.
		instance = this;

		this.config.saveDefaultResource();
		// Reloading after the save means a freshly copied default file is the one that gets
		// parsed.
		this.config.reload();

		registerFoodCommand();

		Bukkit.getConsoleSender().sendMessage("§a[DivinusHeal] Plugin enabled");
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§c[DivinusHeal] Plugin disabled");
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command command, String label, final String[] args) {
		if (command.getName().equalsIgnoreCase("heal")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("§c[DivinusHeal] Only players use this command.");
				return true;
			}
			if (!sender.hasPermission("divinusheal.use")) {
				sender.sendMessage(this.config.getString("noPermission").replace("&", "§"));
				return true;
			}
			final Player player = (Player) sender;
			if (args.length == 0) {
				// Full health for a player whose maximum is the default 20.
				player.setHealth(20.0);
				if (this.config.getBoolean("Heal.Sound")) {
					player.playSound(player.getLocation(), Sound.ORB_PICKUP, 10.0F, 1.0F);
				}
				if (this.config.getBoolean("Heal.HealHunger")) {
					player.setFoodLevel(20);
				}
				// Unlike /food, the self-heal chat message has its own on/off flag.
				if (this.config.getBoolean("Heal.EnableMsg")) {
					player.sendMessage(this.config.getString("Heal.Healed").replace("&", "§"));
				}
				if (this.config.getBoolean("Title.Heal.Enable")) {
					player.sendTitle(this.config.getString("Title.Heal.Line1").replace("&", "§"), this.config.getString("Title.Heal.Line2").replace("&", "§"));
				}
				return true;
			}
		}
		final Player player = (Player) sender;
		if (sender.hasPermission("divinusheal.other")) {
			final Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				player.sendMessage(this.config.getString("PlayerOffline").replace("&", "§"));
				return true;
			}
			// The sender is told before the target is healed, and {player} here is the target,
			// while in the target's messages below it is the sender.
			player.sendMessage(this.config.getString("Heal.HealedOther").replace("{player}", target.getName())
					.replace("&", "§"));
			target.setHealth(20.0);
			if (this.config.getBoolean("Heal.HealHunger")) {
				target.setFoodLevel(20);
			}
			if (this.config.getBoolean("Heal.Sound")) {
				target.playSound(target.getLocation(), Sound.ORB_PICKUP, 10.0F, 1.0F);
			}
			if (this.config.getBoolean("Heal.EnableByMsg")) {
				target.sendMessage(this.config.getString("Heal.HealedByMsg")
						.replace("{player}", player.getName()).replace("&", "§"));
			}
			if (this.config.getBoolean("Title.Heal.EnableByMsg")) {
				target.sendTitle(this.config.getString("Title.Heal.Line1").replace("&", "§"), this.config.getString("Title.Heal.Line2ByMsg")
						.replace("{player}", player.getName()).replace("&", "§"));
			}
		} else {
			sender.sendMessage(this.config.getString("noPermissionOther").replace("&", "§"));
			return true;
		}
		return true;
	}

	public void registerFoodCommand() {
		getCommand("food").setExecutor(new FoodCommand());
	}
}
