/*
 * Empty class with no fields or methods.
 */
package net.duohuo.magappx.common.service.file;

public class Video {
}
