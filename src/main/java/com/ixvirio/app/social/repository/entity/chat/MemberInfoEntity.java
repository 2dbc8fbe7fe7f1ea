package com.ixvirio.app.social.repository.entity.chat;

/** The server's answer about a member of the social chat. */
public class MemberInfoEntity {
}
