/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.lanlatix.app.interfaces;

public interface CommunityService {
}
