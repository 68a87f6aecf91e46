/*
 * Wraps a list of FindPeopleUser entries in one list field.
 */
package net.duohuo.magappx.findpeople.model;

import java.util.List;

public class FindPeopleUserArray {

    public List<FindPeopleUser> list;
}
