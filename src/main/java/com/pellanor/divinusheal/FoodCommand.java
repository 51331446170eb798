/*
 * Runs the /food command: a player with no arguments refills their own food level, and a player
 * with an argument refills the named online player. Messages, titles and the sound toggle come
 * from the plugin's default configuration, reached through Main.instance, so Main's onEnable must
 * have set that field first. The config field here comes from a constructor that binds nothing.
 * Colour codes written with & become § after the placeholders are filled.
 */
package com.pellanor.divinusheal;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FoodCommand implements CommandExecutor {

	public ConfigFile config;
	
	public FoodCommand() {
		this.config = new ConfigFile(this, "config.yml");
	}

	@Override
	public boolean onCommand(final CommandSender sender, final Command command, String label, final String[] args) {
		if (command.getName().equalsIgnoreCase("food")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("§c[DivinusHeal] Only players use this command.");
				return true;
			}
			if (!sender.hasPermission("divinusheal.food")) {
				sender.sendMessage(Main.instance.getConfig().getString("noPermission").replace("&", "§"));
				return true;
			}
			final Player player = (Player) sender;
			if (args.length == 0) {
				// 20 is the full food bar in Minecraft.
				player.setFoodLevel(20);
				if (Main.instance.getConfig().getBoolean("Food.Sound")) {
					player.playSound(player.getLocation(), Sound.ORB_PICKUP, 10.0F, 1.0F);
				}
				player.sendMessage(Main.instance.getConfig().getString("Food.Healed").replace("&", "§"));
				if (Main.instance.getConfig().getBoolean("Title.Food.Enable")) {
					player.sendTitle(Main.instance.getConfig().getString("Title.Food.Line1").replace("&", "§"), Main.instance.getConfig()
							.getString("Title.Food.Line2").replace("{player}", player.getName()).replace("&", "§"));
				}
				return true;
			}
		}
		// Reached for /food with arguments, where args[0] names the target.
		final Player player = (Player) sender;
		if (sender.hasPermission("divinusheal.foodother")) {
			// Bukkit resolves the name against online players and yields null when none match.
			final Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				player.sendMessage(Main.instance.getConfig().getString("PlayerOffline").replace("&", "§"));
				return true;
			}
			// Here {player} is the target's name, while in the messages to the target below it is
			// the sender's name.
			player.sendMessage(Main.instance.getConfig().getString("Food.HealedOther").replace("{player}", target.getName())
					.replace("&", "§"));
			target.setFoodLevel(20);
			if (Main.instance.getConfig().getBoolean("Food.Sound")) {
				target.playSound(target.getLocation(), Sound.ORB_PICKUP, 10.0F, 1.0F);
			}
			if (Main.instance.getConfig().getBoolean("Food.EnableByMsg")) {
				target.sendMessage(Main.instance.getConfig().getString("Food.HealedByMsg").replace("{player}", player.getName())
						.replace("&", "§"));
			}
			if (Main.instance.getConfig().getBoolean("Title.Food.EnableByMsg")) {
				target.sendTitle(Main.instance.getConfig().getString("Title.Food.Line1").replace("&", "§"), Main.instance.getConfig()
						.getString("Title.Food.Line2ByMsg").replace("{player}", player.getName()).replace("&", "§"));
			}
		} else {
			sender.sendMessage(Main.instance.getConfig().getString("noPermissionOther").replace("&", "§"));
			return true;
		}
		return true;
	}
}
