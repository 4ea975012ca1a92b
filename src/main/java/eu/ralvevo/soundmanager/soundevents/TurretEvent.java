/*
 * Builds one of three turret sound events from the sample set folder. When the slot's start file
 * exists, three samples are used: start once, loop twice, stop once. Otherwise a lone loop file is
 * played twice. If neither file exists, samples stays null and validate leaves the event invalid.
 */
package eu.ralvevo.soundmanager.soundevents;

import eu.ralvevo.soundmanager.common.Lang;

import java.io.File;

import org.xnap.commons.i18n.I18n;

public class TurretEvent extends SoundEvent
{
	private I18n i18n = Lang.geti18n();



	public TurretEvent(String sName, int iSlot)
	{
		super(sName, iSlot);

		switch (iSlot)
		{
		case 0:
			// Only the start file's existence selects the three-part form; validate later checks
			// that the loop and stop files exist too.
			if (new File(dir.getAbsolutePath()+"/"+"turron.wav").exists())
			{
				samples = new File[3];
				loops = new int[3];
				loops[0] = 1;
				loops[1] = 2;
				loops[2] = 1;

				samples[0] = new File(dir.getAbsolutePath()+"/"+"turron.wav");
				samples[1] = new File(dir.getAbsolutePath()+"/"+"turret.wav");
				samples[2] = new File(dir.getAbsolutePath()+"/"+"turroff.wav");
			}
			else if (new File(dir.getAbsolutePath()+"/"+"turret.wav").exists())
			{
				samples = new File[1];
				loops = new int[1];
				loops[0] = 2;

				samples[0] = new File(dir.getAbsolutePath()+"/"+"turret.wav");
			}
			break;

		case 1:
			if (new File(dir.getAbsolutePath()+"/"+"turalon.wav").exists())
			{
				samples = new File[3];
				loops = new int[3];
				loops[0] = 1;
				loops[1] = 2;
				loops[2] = 1;

				samples[0] = new File(dir.getAbsolutePath()+"/"+"turalon.wav");
				samples[1] = new File(dir.getAbsolutePath()+"/"+"turalt.wav");
				samples[2] = new File(dir.getAbsolutePath()+"/"+"turaloff.wav");
			}
			else if (new File(dir.getAbsolutePath()+"/"+"turalt.wav").exists())
			{
				samples = new File[1];
				loops = new int[1];
				loops[0] = 2;

				samples[0] = new File(dir.getAbsolutePath()+"/"+"turalt.wav");
			}
			break;
			
		case 2:
			if (new File(dir.getAbsolutePath()+"/"+"gunelon.wav").exists())
			{
				samples = new File[3];
				loops = new int[3];
				loops[0] = 1;
				loops[1] = 2;
				loops[2] = 1;

				samples[0] = new File(dir.getAbsolutePath()+"/"+"gunelon.wav");
				samples[1] = new File(dir.getAbsolutePath()+"/"+"gunelev.wav");
				samples[2] = new File(dir.getAbsolutePath()+"/"+"guneloff.wav");
			}
			else if (new File(dir.getAbsolutePath()+"/"+"gunelev.wav").exists())
			{
				samples = new File[1];
				loops = new int[1];
				loops[0] = 2;

				samples[0] = new File(dir.getAbsolutePath()+"/"+"gunelev.wav");
			}
			break;
		
		
		}
		// The name is always cleared, so getDescription gives the translated label for slots 0 to
		// 2 and an empty string for any other slot.
		this.sName = "";
		validate();
	}

	@Override
	public String getDescription()
	{
		if (sName.equals(""))
		{
			if (iSlot == 0)
				return i18n.tr("Turret (motor on)");
			if (iSlot == 1)
				return i18n.tr("Turret (motor off)");
			if (iSlot == 2)
				return i18n.tr("Gun elevation");
		}

		return sName;

	}

}
