/*
 * Mutable options for how a help page opens its conversation, read by LTBaseAIHelp.open. Unset
 * fields keep Java defaults (0, false, null), which open passes to the desk unchanged.
 */
package com.zenmelin.sdk.base.lthelp;

/**
 * How a support page opens its conversation.
 */
public class LTBaseAIHelpConversationConfig {

	/**
	 * A plain int; nothing here limits its range.
	 */
	private int conversationIntent;
	private boolean showHumanInBotPage;
	private String welcomeMessage;
	private String storyNode;

	public int getConversationIntent() {
		return conversationIntent;
	}

	public void setConversationIntent(int conversationIntent) {
		this.conversationIntent = conversationIntent;
	}

	public boolean isShowHumanInBotPage() {
		return showHumanInBotPage;
	}

	public void setShowHumanInBotPage(boolean showHumanInBotPage) {
		this.showHumanInBotPage = showHumanInBotPage;
	}

	public String getWelcomeMessage() {
		return welcomeMessage;
	}

	public void setWelcomeMessage(String welcomeMessage) {
		this.welcomeMessage = welcomeMessage;
	}

	public String getStoryNode() {
		return storyNode;
	}

	public void setStoryNode(String storyNode) {
		this.storyNode = storyNode;
	}
}
