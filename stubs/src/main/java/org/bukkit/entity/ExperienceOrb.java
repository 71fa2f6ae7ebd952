// Stand-in of the Bukkit server API, for building and running the plug-in here; not the real server.
package org.bukkit.entity;

public class ExperienceOrb extends Entity
{
	private int experience;

	public ExperienceOrb()
	{
		super(EntityType.EXPERIENCE_ORB);
	}

	public int getExperience()
	{
		return experience;
	}

	public void setExperience(int experience)
	{
		this.experience = experience;
	}
}
