def log = new File(basedir, 'build.log').text
assert log.contains('error: type mismatch')
assert log.contains("Didn't find any scala source files")
