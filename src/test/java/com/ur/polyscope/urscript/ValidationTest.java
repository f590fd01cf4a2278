/*
 * Checks Bean Validation constraints on parsed nodes by comparing the set of violated property
 * paths. The comparison shows both which constraints fire and that @Valid cascades through
 * parameters and list elements.
 */
package com.ur.polyscope.urscript;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Set;
import java.util.TreeSet;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class ValidationTest {

	private final ObjectMapper mapper = new ObjectMapper();
	private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

	/**
	 * Collects paths as strings such as parameters.named[0].value into a TreeSet, so several
	 * violations on one path count once and the result compares directly with Set.of.
	 */
	private Set<String> violations(Object node) {
		Set<String> paths = new TreeSet<String>();
		for (ConstraintViolation<Object> violation : validator.validate(node)) {
			paths.add(violation.getPropertyPath().toString());
		}
		return paths;
	}

	@Test
	void reportsEachMissingOrEmptyPropertyWithItsPath() throws Exception {
		String named = "\"named\":[{\"identifier\":{\"name\":\"b\"},\"value\":{\"number\":{\"value\":1.0}}}]";
		FunCall call = mapper.readValue("{\"identifier\":\"movej\",\"parameters\":{" + named + "}}", FunCall.class);
		assertEquals(Set.of(), violations(call));
		call = mapper.readValue("{\"parameters\":{\"named\":[{\"identifier\":{},\"value\":{\"none\":{}}}]}}",
				FunCall.class);
		// A missing call identifier and an empty identifier object both fire, while a named value
		// of none passes.
		assertEquals(Set.of("identifier", "parameters.named[0].identifier.name"), violations(call));

		FunDef def = mapper.readValue("{\"identifier\":\"f\",\"parameters\":{\"identifiers\":[{\"name\":\"a\"}],"
				+ named + "}}", FunDef.class);
		assertEquals(Set.of(), violations(def));
		def = mapper.readValue("{\"identifier\":\"f\",\"parameters\":{\"identifiers\":[{}],"
				+ "\"named\":[{\"identifier\":{\"name\":\"b\"}}]}}", FunDef.class);
		assertEquals(Set.of("parameters.identifiers[0].name", "parameters.named[0].value"), violations(def));
		// An empty FormalParameters violates both of its lists; once it is attached to a
		// definition, the same violations appear under the parameters prefix.
		assertEquals(Set.of("identifiers", "named"), violations(new FormalParameters()));
		def.setParameters(new FormalParameters());
		assertEquals(Set.of("parameters.identifiers", "parameters.named"), violations(def));
	}
}
