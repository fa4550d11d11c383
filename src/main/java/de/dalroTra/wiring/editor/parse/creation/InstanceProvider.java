/*
 * Names three creation targets. Each has a base class, a package path and its own ClassMapping,
 * which InstanceCreator searches by object id.
 */
package de.dalroTra.wiring.editor.parse.creation;

import de.dalroTra.system.Source;
import de.dalroTra.wiring.editor.line.ConstructorExpression;

public enum InstanceProvider {
	SYSTEM(de.dalroTra.system.System.class, "de.dalroTra.system") {
		
		@Override
		public ClassMapping getMapping() {
			return ClassMappings.systemMapping;
		}
		
	}, SOURCE(Source.class, "de.dalroTra.system.source") {
		@Override
		public ClassMapping getMapping() {
			return ClassMappings.sourceMapping;
		}
		
	}, OBJECT(Object.class, "de.dalroTra") {
		@Override
		public ClassMapping getMapping() {
			return ClassMappings.objectMapping;
		}
		
	};
	
	public Class<?> CLASS;
	
	public String PATH;
	
	public abstract ClassMapping getMapping();
	
	InstanceProvider(Class<?> CLASS, String PATH) {
		this.CLASS  = CLASS;
		this.PATH = PATH;
	}

	/**
	 * Every call uses a new InstanceCreator for the expression. If no enum constant, mapping or
	 * source matches, it throws MethodInvokationFailedException.
	 */
	public Object create(ConstructorExpression def) {
		
		return new InstanceCreator(def).create(getMapping());
	}
	
}
