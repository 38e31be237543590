// Stand-in: a small console server that plays the host for the plug-ins. It is no Minecraft server: it loads the
// plug-in jars in plugins/, keeps flat worlds and the players named at the console, runs 20 ticks a second of sync
// tasks on one thread, and prints what a person on the server would see. Tests drive the same server in-process.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
	private record Listening(Plugin plugin, Listener listener, Method method) {
	}

	private record Registered(JavaPlugin plugin, Command command) {
	}

	private static class Task implements BukkitTask {
		final int id;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long next;

		Task(int id, Plugin plugin, Runnable runnable, long next, long period) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	/** A plug-in's class loader: a class that its jar lacks is looked up in the other plug-ins, as a server does. */
	private static class PluginLoader extends URLClassLoader {
		private final List<PluginLoader> loaders;

		PluginLoader(File file, List<PluginLoader> loaders) throws IOException {
			super(new URL[] { file.toURI().toURL() }, StandInServer.class.getClassLoader());
			this.loaders = loaders;
			loaders.add(this);
		}

		@Override
		protected Class<?> findClass(String name) throws ClassNotFoundException {
			try {
				return super.findClass(name);
			} catch (ClassNotFoundException e) {
				for (PluginLoader other : loaders) {
					if (other != this) {
						try {
							return other.findOwn(name);
						} catch (ClassNotFoundException notThere) {
							// try the next plug-in
						}
					}
				}
				throw e;
			}
		}

		private Class<?> findOwn(String name) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> found = findLoadedClass(name);
				return found != null ? found : super.findClass(name);
			}
		}
	}

	private final File folder;
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final Logger logger = Logger.getLogger("Minecraft");
	private final Map<String, StandInWorld> worlds = new HashMap<>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final List<PluginLoader> loaders = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Registered> commands = new HashMap<>();
	private final List<Listening> listening = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long tick;
	private int taskIds;

	/** A server in the folder; with capture, what it prints is also kept for printed(). */
	public StandInServer(File folder, boolean capture) throws IOException {
		this.folder = folder;
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				console.write(b);
				if (capture) {
					printed.write(b);
				}
			}
		}, true, StandardCharsets.UTF_8));
		logger.setUseParentHandlers(false);
		for (Handler handler : logger.getHandlers()) {
			logger.removeHandler(handler);
		}
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				String name = record.getLoggerName().equals(logger.getName()) ? "" : "[" + record.getLoggerName() + "] ";
				System.out.println("[" + record.getLevel() + "] " + name + record.getMessage());
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace(System.out);
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		Bukkit.setServer(this);
		// There is no network here: bStats is turned off, as a server owner may.
		File stats = new File(folder, "plugins/bStats/config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(stats);
		config.set("enabled", false);
		config.save(stats);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), false);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			server.load(jars);
		}
		server.logger.info("Done. Console lines: <command> [args], join, quit, sudo, perm, setblock, tp, move, use, give, damage, respawn, info, stop");
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				server.logger.log(Level.SEVERE, "Console input failed", e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		long next = System.nanoTime();
		while (true) {
			String line = lines.poll(Math.max(0, next - System.nanoTime()), TimeUnit.NANOSECONDS);
			if (line == null) {
				server.tick(1);
				next += 50_000_000L;
			} else if (line.trim().equalsIgnoreCase("stop")) {
				break;
			} else {
				server.run(line);
			}
		}
		server.stop();
		System.exit(0);
	}

	/** Loads the plug-ins (jars or class folders) and enables them, each after those it depends on. */
	public void load(File... files) throws IOException {
		Map<String, JavaPlugin> loaded = new LinkedHashMap<>();
		for (File file : files) {
			PluginLoader loader = new PluginLoader(file, loaders);
			URL yml = loader.findResource("plugin.yml");
			if (yml == null) {
				logger.severe("Could not load '" + file + "': it holds no plugin.yml");
				continue;
			}
			try (InputStream in = yml.openStream()) {
				PluginDescriptionFile description = new PluginDescriptionFile(in);
				logger.info("Loading " + description.getFullName());
				JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
				plugin.init(description, new File(folder, "plugins/" + description.getName()), loader);
				loaded.put(description.getName(), plugin);
			} catch (ReflectiveOperationException | RuntimeException e) {
				logger.log(Level.SEVERE, "Could not load '" + file + "'", e);
			}
		}
		// There is no onLoad step: Bukkit calls every plug-in's onLoad before enabling any, while
		// here plug-ins are only constructed, initialised and then enabled.
		for (String name : new ArrayList<>(loaded.keySet())) {
			enable(name, loaded);
		}
	}

	private void enable(String name, Map<String, JavaPlugin> loaded) {
		JavaPlugin plugin = loaded.remove(name);
		if (plugin == null) {
			return;
		}
		PluginDescriptionFile description = plugin.getDescription();
		for (String depend : description.getDepend()) {
			enable(depend, loaded);
			if (getPlugin(depend) == null) {
				logger.severe("Could not load '" + name + "': unknown dependency " + depend);
				return;
			}
		}
		description.getSoftDepend().forEach(depend -> enable(depend, loaded));
		plugins.add(plugin);
		description.getCommands().forEach((command, properties) -> {
			Map<String, Object> values = properties == null ? Map.of() : properties;
			Registered registered = new Registered(plugin, new Command(command, String.valueOf(values.getOrDefault("usage", "/<command>"))));
			// A later plug-in's command or alias of the same name replaces the earlier one here;
			// Bukkit keeps the first and reaches the other only through its plug-in-name prefix.
			commands.put(command.toLowerCase(Locale.ROOT), registered);
			Object aliases = values.getOrDefault("aliases", List.of());
			for (Object alias : aliases instanceof List<?> list ? list : List.of(aliases)) {
				commands.put(String.valueOf(alias).toLowerCase(Locale.ROOT), registered);
			}
		});
		logger.info("Enabling " + description.getFullName());
		try {
			plugin.setEnabled(true);
		} catch (Throwable t) {
			logger.log(Level.SEVERE, "Error occurred while enabling " + description.getFullName() + " (Is it up to date?)", t);
			disable(plugin);
		}
	}

	private void disable(JavaPlugin plugin) {
		try {
			plugin.setEnabled(false);
		} catch (Throwable t) {
			logger.log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName(), t);
		}
		listening.removeIf(listener -> listener.plugin() == plugin);
		tasks.removeIf(task -> task.plugin == plugin);
	}

	/** Disables every plug-in, last enabled first. */
	public void stop() {
		for (int i = plugins.size() - 1; i >= 0; i--) {
			logger.info("Disabling " + plugins.get(i).getDescription().getFullName());
			disable(plugins.get(i));
		}
		plugins.clear();
		commands.clear();
		System.setOut(console);
	}

	/** What the server printed since it started (kept only with capture). */
	public String printed() {
		return printed.toString(StandardCharsets.UTF_8);
	}

	private String printedSince(int from) {
		return new String(Arrays.copyOfRange(printed.toByteArray(), from, printed.size()), StandardCharsets.UTF_8);
	}

	/** Runs console lines as the console; gives what they printed (with capture). */
	public String run(String... lines) {
		int from = printed.size();
		for (String line : lines) {
			run(this, line);
		}
		return printedSince(from);
	}

	private boolean run(CommandSender sender, String line) {
		String[] a = line.trim().split("\\s+");
		try {
			switch (a[0].toLowerCase(Locale.ROOT)) {
			case "":
				return true;
			case "join":
				join(a[1]);
				return true;
			case "quit":
				player(a[1]).online = false;
				System.out.println("[quit] " + a[1] + " left the game");
				return true;
			case "sudo":
				return run(player(a[1]), line.trim().split("\\s+", 3)[2]);
			case "perm":
				player(a[1]).permissions.add(a[2].toLowerCase(Locale.ROOT));
				System.out.println("[perm] " + a[1] + " has " + a[2]);
				return true;
			case "setblock":
				world(a.length > 5 ? a[5] : "world").setType(number(a[1]), number(a[2]), number(a[3]), material(a[4]));
				return true;
			case "tp":
				player(a[1]).teleport(new Location(world(a.length > 5 ? a[5] : "world"), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
				return true;
			case "move":
				StandInPlayer mover = player(a[1]);
				mover.move(new Location(mover.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])));
				return true;
			case "use":
				callEvent(new PlayerInteractEvent(player(a[1])));
				return true;
			case "give":
				player(a[1]).addItem(new ItemStack(material(a[2]), a.length > 3 ? number(a[3]) : 1));
				return true;
			case "damage":
				player(a[1]).damage(Double.parseDouble(a[2]), DamageCause.valueOf(a[3].toUpperCase(Locale.ROOT)), a.length > 4 ? getPlayer(a[4]) : null);
				return true;
			case "respawn":
				player(a[1]).respawn(spawn());
				return true;
			case "info":
				System.out.println(player(a[1]).info());
				return true;
			default:
				return command(sender, a);
			}
		} catch (RuntimeException e) {
			sender.sendMessage("Could not run '" + line.trim() + "': " + e);
			return false;
		}
	}

	private boolean command(CommandSender sender, String[] a) {
		Registered registered = commands.get(a[0].toLowerCase(Locale.ROOT));
		if (registered == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			if (!registered.plugin().onCommand(sender, registered.command(), a[0], Arrays.copyOfRange(a, 1, a.length))) {
				for (String usage : registered.command().getUsage().replace("<command>", a[0]).split("\n")) {
					sender.sendMessage(usage);
				}
			}
		} catch (Throwable t) {
			logger.log(Level.SEVERE, "Unhandled exception executing command '" + a[0] + "' in plugin " + registered.plugin().getDescription().getFullName(), t);
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
		return true;
	}

	private void join(String name) {
		StandInPlayer player = players.get(name.toLowerCase(Locale.ROOT));
		if (player == null) {
			player = new StandInPlayer(this, name, spawn());
			players.put(name.toLowerCase(Locale.ROOT), player);
		} else {
			player.playedBefore = true;
			player.online = true;
		}
		System.out.println("[join] " + name + " joined the game");
		callEvent(new PlayerJoinEvent(player));
	}

	private StandInPlayer player(String name) {
		return Objects.requireNonNull(players.get(name.toLowerCase(Locale.ROOT)), "no player named " + name);
	}

	private Location spawn() {
		return new Location(world("world"), 0.5, 64, 0.5);
	}

	private StandInWorld world(String name) {
		return worlds.computeIfAbsent(name, StandInWorld::new);
	}

	private static Material material(String name) {
		return Objects.requireNonNull(Material.matchMaterial(name), "no material named " + name);
	}

	private static int number(String text) {
		return Integer.parseInt(text);
	}

	/** Hands the event to every registered handler that takes it; a handler's exception is logged. */
	void callEvent(Event event) {
		// Handlers run in registration order, with no priority and no ignoreCancelled; Bukkit
		// orders handlers by EventPriority and can skip events that are already cancelled.
		for (Listening handler : new ArrayList<>(listening)) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (InvocationTargetException e) {
					logger.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin().getDescription().getFullName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/** Runs the given number of ticks of sync tasks; gives what they printed (with capture). */
	public String tick(int ticks) {
		int from = printed.size();
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.next <= tick) {
					// A period of zero or less runs the task once here, while Bukkit's scheduler
					// turns a period of zero into one tick, so the task repeats every tick there.
					if (task.period > 0) {
						task.next += task.period;
					} else {
						tasks.remove(task);
					}
					try {
						task.runnable.run();
					} catch (Throwable t) {
						logger.log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getDescription().getFullName() + " generated an exception", t);
					}
				}
			}
		}
		return printedSince(from);
	}

	private Task schedule(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(++taskIds, plugin, runnable, tick + Math.max(1, delay), period);
		tasks.add(task);
		return task;
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, period).id;
	}

	@Override
	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return schedule(plugin, task, 0, 0);
	}

	@Override
	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		// Starts a fresh daemon thread for each call and returns a task with no id and no way to
		// cancel it; Bukkit runs async tasks on its scheduler's worker threads.
		Thread thread = new Thread(task, plugin.getDescription().getName() + " async task");
		thread.setDaemon(true);
		thread.start();
		return new BukkitTask() {
		};
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods, inherited ones included, are found here; Bukkit also registers the
		// listener class's own non-public handler methods.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				listening.add(new Listening(plugin, listener, method));
			}
		}
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.stream().filter(plugin -> plugin.getDescription().getName().equals(name)).findFirst().orElse(null);
	}

	@Override
	public Player getPlayer(String name) {
		// Matches the whole name only, ignoring case; Bukkit's getPlayer(String) falls back to an
		// online player whose name starts with the given text.
		StandInPlayer player = players.get(name.toLowerCase(Locale.ROOT));
		return player != null && player.online ? player : null;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players.values().stream().filter(Player::isOnline).toList();
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// Prints the line, then also runs this server's console words such as join or damage,
		// where Bukkit's dispatchCommand looks the line up only in its command map.
		System.out.println("[dispatch] " + commandLine);
		return run(sender, commandLine);
	}

	@Override
	public int broadcastMessage(String message) {
		// Prints the message once and counts every player who ever joined, offline ones too;
		// Bukkit sends it to each online player and returns the number of recipients.
		System.out.println("[broadcast] " + message);
		return players.size();
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public String getName() {
		// This name also serves as the console sender's name, which Bukkit's console reports as
		// CONSOLE.
		return "StandIn";
	}

	@Override
	public String getVersion() {
		return "1.0 (stand-in)";
	}

	@Override
	public boolean getOnlineMode() {
		return false;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}
}
