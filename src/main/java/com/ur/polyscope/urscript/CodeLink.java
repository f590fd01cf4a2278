package com.ur.polyscope.urscript;

/**
 * The base of every node of the tree. Two nodes of the same class are equal as far as this class
 * goes, with the same hash code, so that the subclasses' appendSuper calls compare only their own
 * properties. Nodes of different classes are never equal.
 */
public abstract class CodeLink {

	public abstract void traverse(Visitor visitor);

	@Override
	public int hashCode() {
		return getClass().getName().hashCode();
	}

	@Override
	public boolean equals(Object other) {
		return other != null && other.getClass() == getClass();
	}

}
