/*
 * Gives the AFinishAction base the install-specific list of status choices and the message
 * property key for each choice, using InstallFinishAction's visual name as the title.
 */
package com.zerog.ia.designer.customizers;

import com.zerog.ia.installer.actions.InstallFinishAction;

public class AInstallFinishAction extends AFinishAction
{
	public AInstallFinishAction()
	{
		super( InstallFinishAction.VISUAL_NAME );
	}

	public String[] getStatusChoices()
	{
		return InstallFinishAction.STATUS_CHOICES;
	}

	/**
	 * Maps a status choice to the property key of its message. The four outcome choices use
	 * InstallFinishAction constants, and the three reboot choices use literal keys. A null choice
	 * throws NullPointerException from equals, and any unlisted string throws RuntimeException.
	 */
	public String getPropertyKey( 
		String choice )
	{
		if( choice.equals( "SUCCESS" ) )
		{
			return InstallFinishAction.SUCCESS_MESSAGE_PROPERTY;
		}
		else if( choice.equals( "WARNING" ) )
		{
			return InstallFinishAction.WARNING_MESSAGE_PROPERTY;
		}
		else if( choice.equals( "NONFATAL_ERROR" ) )
		{
			return InstallFinishAction.NONFATAL_ERROR_MESSAGE_PROPERTY;
		}
		else if( choice.equals( "FATAL_ERROR" ) )
		{
			return InstallFinishAction.FATAL_ERROR_MESSAGE_PROPERTY;
		}
		else if( choice.equals( "NO" ) )
		{
			return "rebootNotNeededMessage";
		}
		else if( choice.equals( "YES_RECOMMENDED" ) )
		{
			return "rebootRecommendedMessage";
		}
		else if( choice.equals( "YES_REQUIRED" ) )
		{
			return "rebootRequiredMessage";
		}
		else
		{
			throw new RuntimeException();
		}
	}
}
