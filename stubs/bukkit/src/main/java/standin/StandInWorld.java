// Stand-in: a flat world of the stand-in server, solid from y 0 to 63 (grass on top of stone), air above and below;
// setblock changes single blocks.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

class StandInWorld implements World {
	private final String name;
	private final Map<List<Integer>, Material> blocks = new HashMap<>();

	StandInWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	private Material getType(int x, int y, int z) {
		return blocks.getOrDefault(List.of(x, y, z), y < 0 || y > 63 ? Material.AIR : y == 63 ? Material.GRASS_BLOCK : Material.STONE);
	}

	void setType(int x, int y, int z, Material type) {
		blocks.put(List.of(x, y, z), type);
		System.out.println("[block] " + type + " at " + x + " " + y + " " + z + " in " + name);
	}

	@Override
	public int getHighestBlockYAt(int x, int z) {
		int y = 319;
		while (y > -64 && getType(x, y, z) == Material.AIR) {
			y--;
		}
		return y;
	}

	@Override
	public Block getBlockAt(Location location) {
		Material type = getType((int) Math.floor(location.getX()), (int) Math.floor(location.getY()), (int) Math.floor(location.getZ()));
		return () -> type;
	}
}
