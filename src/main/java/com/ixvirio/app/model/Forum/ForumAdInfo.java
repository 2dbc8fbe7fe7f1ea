/*
 * Post subtype that declares no members of its own and inherits everything.
 */
package com.ixvirio.app.model.Forum;

public class ForumAdInfo extends Post {

}
